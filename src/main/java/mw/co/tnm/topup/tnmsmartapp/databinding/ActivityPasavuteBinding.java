// Generated-style ViewBinding for res/layout/activity_pasavute.xml, written by hand
package mw.co.tnm.topup.tnmsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import mw.co.tnm.topup.tnmsmartapp.R;
import mw.co.tnm.topup.tnmsmartapp.home.recharges.topup.CameraSourcePreview;
import mw.co.tnm.topup.tnmsmartapp.home.recharges.topup.GraphicOverlay;

public final class ActivityPasavuteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GraphicOverlay overlay;

    @NonNull
    public final CameraSourcePreview preview;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final Button scanQr;

    @NonNull
    public final EditText input;

    private ActivityPasavuteBinding(@NonNull LinearLayout rootView, @NonNull GraphicOverlay overlay,
            @NonNull CameraSourcePreview preview, @NonNull TabLayout tabLayout, @NonNull ToolbarBinding toolbar,
            @NonNull ViewPager2 viewPager, @NonNull Button scanQr, @NonNull EditText input) {
        this.rootView = rootView;
        this.overlay = overlay;
        this.preview = preview;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
        this.scanQr = scanQr;
        this.input = input;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPasavuteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPasavuteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_pasavute, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPasavuteBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.overlay;
            GraphicOverlay overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }
            id = R.id.preview;
            CameraSourcePreview preview = ViewBindings.findChildViewById(rootView, id);
            if (preview == null) {
                break missingId;
            }
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.scanQr;
            Button scanQr = ViewBindings.findChildViewById(rootView, id);
            if (scanQr == null) {
                break missingId;
            }
            id = R.id.input;
            EditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }
            return new ActivityPasavuteBinding((LinearLayout) rootView, overlay, preview, tabLayout, binding_toolbar,
                    viewPager, scanQr, input);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
