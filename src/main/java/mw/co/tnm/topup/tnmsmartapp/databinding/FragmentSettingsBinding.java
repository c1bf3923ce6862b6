// Generated-style ViewBinding for res/layout/fragment_settings.xml, written by hand
package mw.co.tnm.topup.tnmsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mw.co.tnm.topup.tnmsmartapp.R;

public final class FragmentSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView titleTxt;

    @NonNull
    public final TextView txtPhone;

    @NonNull
    public final RelativeLayout about;

    @NonNull
    public final ImageView imgAbout;

    @NonNull
    public final RelativeLayout accounts;

    @NonNull
    public final ImageView imgAccounts;

    @NonNull
    public final RelativeLayout sessions;

    @NonNull
    public final ImageView imgSessions;

    @NonNull
    public final RelativeLayout mpambaPin;

    @NonNull
    public final ImageView imgPin;

    @NonNull
    public final RelativeLayout share;

    @NonNull
    public final ImageView imgShare;

    @NonNull
    public final RelativeLayout privacy;

    @NonNull
    public final ImageView imgPrivacy;

    @NonNull
    public final RelativeLayout terms;

    @NonNull
    public final ImageView imgTerms;

    @NonNull
    public final RelativeLayout logout;

    @NonNull
    public final ImageView imgLogout;

    private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView label, @NonNull TextView titleTxt, @NonNull TextView txtPhone, @NonNull RelativeLayout about, @NonNull ImageView imgAbout, @NonNull RelativeLayout accounts, @NonNull ImageView imgAccounts, @NonNull RelativeLayout sessions, @NonNull ImageView imgSessions, @NonNull RelativeLayout mpambaPin, @NonNull ImageView imgPin, @NonNull RelativeLayout share, @NonNull ImageView imgShare, @NonNull RelativeLayout privacy, @NonNull ImageView imgPrivacy, @NonNull RelativeLayout terms, @NonNull ImageView imgTerms, @NonNull RelativeLayout logout, @NonNull ImageView imgLogout) {
        this.rootView = rootView;
        this.label = label;
        this.titleTxt = titleTxt;
        this.txtPhone = txtPhone;
        this.about = about;
        this.imgAbout = imgAbout;
        this.accounts = accounts;
        this.imgAccounts = imgAccounts;
        this.sessions = sessions;
        this.imgSessions = imgSessions;
        this.mpambaPin = mpambaPin;
        this.imgPin = imgPin;
        this.share = share;
        this.imgShare = imgShare;
        this.privacy = privacy;
        this.imgPrivacy = imgPrivacy;
        this.terms = terms;
        this.imgTerms = imgTerms;
        this.logout = logout;
        this.imgLogout = imgLogout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            id = R.id.titleTxt;
            TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
            if (titleTxt == null) {
                break missingId;
            }
            id = R.id.txtPhone;
            TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
            if (txtPhone == null) {
                break missingId;
            }
            id = R.id.about;
            RelativeLayout about = ViewBindings.findChildViewById(rootView, id);
            if (about == null) {
                break missingId;
            }
            id = R.id.imgAbout;
            ImageView imgAbout = ViewBindings.findChildViewById(rootView, id);
            if (imgAbout == null) {
                break missingId;
            }
            id = R.id.accounts;
            RelativeLayout accounts = ViewBindings.findChildViewById(rootView, id);
            if (accounts == null) {
                break missingId;
            }
            id = R.id.imgAccounts;
            ImageView imgAccounts = ViewBindings.findChildViewById(rootView, id);
            if (imgAccounts == null) {
                break missingId;
            }
            id = R.id.sessions;
            RelativeLayout sessions = ViewBindings.findChildViewById(rootView, id);
            if (sessions == null) {
                break missingId;
            }
            id = R.id.imgSessions;
            ImageView imgSessions = ViewBindings.findChildViewById(rootView, id);
            if (imgSessions == null) {
                break missingId;
            }
            id = R.id.mpambaPin;
            RelativeLayout mpambaPin = ViewBindings.findChildViewById(rootView, id);
            if (mpambaPin == null) {
                break missingId;
            }
            id = R.id.imgPin;
            ImageView imgPin = ViewBindings.findChildViewById(rootView, id);
            if (imgPin == null) {
                break missingId;
            }
            id = R.id.share;
            RelativeLayout share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }
            id = R.id.imgShare;
            ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
            if (imgShare == null) {
                break missingId;
            }
            id = R.id.privacy;
            RelativeLayout privacy = ViewBindings.findChildViewById(rootView, id);
            if (privacy == null) {
                break missingId;
            }
            id = R.id.imgPrivacy;
            ImageView imgPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (imgPrivacy == null) {
                break missingId;
            }
            id = R.id.terms;
            RelativeLayout terms = ViewBindings.findChildViewById(rootView, id);
            if (terms == null) {
                break missingId;
            }
            id = R.id.imgTerms;
            ImageView imgTerms = ViewBindings.findChildViewById(rootView, id);
            if (imgTerms == null) {
                break missingId;
            }
            id = R.id.logout;
            RelativeLayout logout = ViewBindings.findChildViewById(rootView, id);
            if (logout == null) {
                break missingId;
            }
            id = R.id.imgLogout;
            ImageView imgLogout = ViewBindings.findChildViewById(rootView, id);
            if (imgLogout == null) {
                break missingId;
            }
            return new FragmentSettingsBinding((LinearLayout) rootView, label, titleTxt, txtPhone, about, imgAbout, accounts, imgAccounts, sessions, imgSessions, mpambaPin, imgPin, share, imgShare, privacy, imgPrivacy, terms, imgTerms, logout, imgLogout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
