// Generated-style ViewBinding for res/layout/biller_item.xml, written by hand
package mw.co.tnm.topup.tnmsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mw.co.tnm.topup.tnmsmartapp.R;

public final class BillerItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView buttonTwo;

    @NonNull
    public final TextView textViewTitle;

    @NonNull
    public final ImageButton buttonOne;

    @NonNull
    public final TextView get;

    @NonNull
    public final TextView pay;

    @NonNull
    public final TextView serviceFee;

    @NonNull
    public final ImageView indicatorImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView logoImage;

    private BillerItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonTwo, @NonNull TextView textViewTitle, @NonNull ImageButton buttonOne, @NonNull TextView get, @NonNull TextView pay, @NonNull TextView serviceFee, @NonNull ImageView indicatorImage, @NonNull TextView nameText, @NonNull ImageView logoImage) {
        this.rootView = rootView;
        this.buttonTwo = buttonTwo;
        this.textViewTitle = textViewTitle;
        this.buttonOne = buttonOne;
        this.get = get;
        this.pay = pay;
        this.serviceFee = serviceFee;
        this.indicatorImage = indicatorImage;
        this.nameText = nameText;
        this.logoImage = logoImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BillerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BillerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.biller_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BillerItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.buttonTwo;
            ImageView buttonTwo = ViewBindings.findChildViewById(rootView, id);
            if (buttonTwo == null) {
                break missingId;
            }
            id = R.id.textViewTitle;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }
            id = R.id.buttonOne;
            ImageButton buttonOne = ViewBindings.findChildViewById(rootView, id);
            if (buttonOne == null) {
                break missingId;
            }
            id = R.id.get;
            TextView get = ViewBindings.findChildViewById(rootView, id);
            if (get == null) {
                break missingId;
            }
            id = R.id.pay;
            TextView pay = ViewBindings.findChildViewById(rootView, id);
            if (pay == null) {
                break missingId;
            }
            id = R.id.serviceFee;
            TextView serviceFee = ViewBindings.findChildViewById(rootView, id);
            if (serviceFee == null) {
                break missingId;
            }
            id = R.id.indicatorImage;
            ImageView indicatorImage = ViewBindings.findChildViewById(rootView, id);
            if (indicatorImage == null) {
                break missingId;
            }
            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.logoImage;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }
            return new BillerItemBinding((LinearLayout) rootView, buttonTwo, textViewTitle, buttonOne, get, pay, serviceFee, indicatorImage, nameText, logoImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
