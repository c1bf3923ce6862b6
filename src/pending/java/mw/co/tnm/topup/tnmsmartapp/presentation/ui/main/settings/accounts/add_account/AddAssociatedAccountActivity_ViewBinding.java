/*
 * Connects the add-account screen to its layout by looking up each annotated view by id and
 * assigning it to the matching field. It also attaches a click listener to the continue button
 * that calls showPasswordDialogBox. The lookups throw if a required view is missing or has the
 * wrong type. Calling unbind clears the fields and detaches the listener, and can happen only
 * once.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.settings.accounts.add_account;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mw.co.tnm.topup.tnmsmartapp.R;

public class AddAssociatedAccountActivity_ViewBinding implements Unbinder {
    private AddAssociatedAccountActivity target;

    private View view7f080061;

    public AddAssociatedAccountActivity_ViewBinding(AddAssociatedAccountActivity target) {
        // With no explicit root, views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public AddAssociatedAccountActivity_ViewBinding(final AddAssociatedAccountActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.imgUser = Utils.findRequiredViewAsType(source, R.id.imgUser, "field 'imgUser'", ImageView.class);
        target.cbReceiveSms = Utils.findRequiredViewAsType(source, R.id.cbReceiveSms, "field 'cbReceiveSms'", CheckBox.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.layoutAddAccount = Utils.findRequiredViewAsType(source, R.id.layoutAddAccount, "field 'layoutAddAccount'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btnContinue, "method 'showPasswordDialogBox'");
        // The button is kept so unbind can remove its listener later.
        view7f080061 = view;
        // This listener type ignores a second click that arrives before the first has been
        // dispatched, which guards against opening two password dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.showPasswordDialogBox();
            }
        });
    }

    @Override
    public void unbind() {
        AddAssociatedAccountActivity target = this.target;
        // Clearing the target marks the binding as used, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.imgUser = null;
        target.cbReceiveSms = null;
        target.tvPhone = null;
        target.layoutAddAccount = null;

        view7f080061.setOnClickListener(null);
        view7f080061 = null;
    }
}
