// Generated-style ViewBinding for res/layout/toolbar_layout.xml, written by hand
package mw.co.tnm.topup.tnmsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import mw.co.tnm.topup.tnmsmartapp.R;

public final class ToolbarLayoutBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final Toolbar toolbarLayout;

    private ToolbarLayoutBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbarLayout) {
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.toolbar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        Toolbar toolbarLayout = (Toolbar) rootView;
        return new ToolbarLayoutBinding((Toolbar) rootView, toolbarLayout);
    }
}
