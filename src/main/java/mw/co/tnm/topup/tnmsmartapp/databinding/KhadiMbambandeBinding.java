// Generated-style ViewBinding for res/layout/khadi_mbambande.xml, written by hand
package mw.co.tnm.topup.tnmsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mw.co.tnm.topup.tnmsmartapp.R;

public final class KhadiMbambandeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ToolbarBinding toolbarInclude;

    @NonNull
    public final Button navigateToProducts;

    private KhadiMbambandeBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbarInclude, @NonNull Button navigateToProducts) {
        this.rootView = rootView;
        this.toolbarInclude = toolbarInclude;
        this.navigateToProducts = navigateToProducts;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KhadiMbambandeBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.khadi_mbambande, null, false);
        int id = R.id.toolbarInclude;
        View toolbarInclude = ViewBindings.findChildViewById(root, id);
        Button navigateToProducts = ViewBindings.findChildViewById(root, R.id.navigateToProducts);
        if (toolbarInclude == null || navigateToProducts == null) {
            throw new NullPointerException("Missing required view in khadi_mbambande");
        }
        return new KhadiMbambandeBinding((LinearLayout) root, ToolbarBinding.bind(toolbarInclude), navigateToProducts);
    }
}
