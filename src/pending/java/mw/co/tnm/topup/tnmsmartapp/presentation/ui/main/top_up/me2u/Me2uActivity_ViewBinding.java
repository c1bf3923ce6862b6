/*
 * Connects Me2uActivity's annotated fields to the views in its layout and routes btnMe2U clicks to
 * attemptMe2u. The constructor does every lookup at once, and unbind later clears those fields and
 * the listener; unbind may run only once.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.main.top_up.me2u;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import mw.co.tnm.topup.tnmsmartapp.R;

public class Me2uActivity_ViewBinding implements Unbinder {

    private Me2uActivity target;

    /**
     * Holds the button whose listener was set, so unbind can detach it.
     */
    private View view7f080065;

    public Me2uActivity_ViewBinding(Me2uActivity target) {
        // Without an explicit root view, lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public Me2uActivity_ViewBinding(final Me2uActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout or has a different
        // type. A layout change therefore fails at bind time rather than later as a null field.
        target.inputTextNumber = Utils.findRequiredViewAsType(source, R.id.inputTextNumber, "field 'inputTextNumber'", TextInputLayout.class);
        target.editTextNumber = Utils.findRequiredViewAsType(source, R.id.editTextNumber, "field 'editTextNumber'", EditText.class);
        target.inputTextAmount = Utils.findRequiredViewAsType(source, R.id.inputTextAmount, "field 'inputTextAmount'", TextInputLayout.class);
        target.editTextAmount = Utils.findRequiredViewAsType(source, R.id.editTextAmount, "field 'editTextAmount'", EditText.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.me2uLayout = Utils.findRequiredViewAsType(source, R.id.me2uLayout, "field 'me2uLayout'", LinearLayout.class);
        target.imgContacts = Utils.findRequiredViewAsType(source, R.id.imgContacts, "field 'imgContacts'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btnMe2U, "method 'attemptMe2u'");
        view7f080065 = view;
        // The debouncing listener suppresses repeated clicks in quick succession, so one double
        // tap does not open two password prompts.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.attemptMe2u();
            }
        });
    }

    @Override
    public void unbind() {
        Me2uActivity target = this.target;
        // A second unbind throws instead of doing nothing, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inputTextNumber = null;
        target.editTextNumber = null;
        target.inputTextAmount = null;
        target.editTextAmount = null;
        target.toolbar = null;
        target.me2uLayout = null;
        target.imgContacts = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        view7f080065.setOnClickListener(null);
        view7f080065 = null;
    }
}
