// Generated-style ViewBinding for res/layout/debit_card.xml, written by hand
package mw.co.tnm.topup.tnmsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import mw.co.tnm.topup.tnmsmartapp.R;

public final class DebitCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final TextInputEditText cardInputEditText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final Spinner addOnSpinner;

    @NonNull
    public final Spinner viewTypeSpinner;

    @NonNull
    public final TextInputLayout phoneLayout;

    @NonNull
    public final TextInputEditText phoneText;

    @NonNull
    public final ImageView contactIcon;

    @NonNull
    public final TextInputLayout voucherLayout;

    @NonNull
    public final TextInputEditText codeText;

    @NonNull
    public final Button scanButton;

    @NonNull
    public final TextView phone;

    @NonNull
    public final TextView amount;

    @NonNull
    public final TextInputLayout verificationCodeLayout;

    @NonNull
    public final TextInputEditText verificationCode;

    @NonNull
    public final TextView countdownTimer;

    @NonNull
    public final TextView timeoutText;

    @NonNull
    public final Button resendOtpButton;

    @NonNull
    public final Button button;

    @NonNull
    public final ToolbarBinding toolbarHolder;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextInputLayout pinLayout;

    @NonNull
    public final EditText pinInput;

    @NonNull
    public final TextInputLayout confirmLayout;

    @NonNull
    public final EditText confirmInput;

    @NonNull
    public final ToolbarBinding toolbarCallback;

    @NonNull
    public final TextView daysTV;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton firstRadioButton;

    @NonNull
    public final RadioButton secondRadioButton;

    @NonNull
    public final Spinner spinner;

    /** PayDstvActivity's account field as MultiCallback (kind 2) fills it with the scanned account. */
    @NonNull
    public final TextInputLayout textLayoutName;

    @NonNull
    public final TextInputEditText numberText;

    private DebitCardBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbar, @NonNull TextInputEditText cardInputEditText, @NonNull ImageView imageView, @NonNull Spinner addOnSpinner, @NonNull Spinner viewTypeSpinner, @NonNull TextInputLayout phoneLayout, @NonNull TextInputEditText phoneText, @NonNull ImageView contactIcon, @NonNull TextInputLayout voucherLayout, @NonNull TextInputEditText codeText, @NonNull Button scanButton, @NonNull TextView phone, @NonNull TextView amount, @NonNull TextInputLayout verificationCodeLayout, @NonNull TextInputEditText verificationCode, @NonNull TextView countdownTimer, @NonNull TextView timeoutText, @NonNull Button resendOtpButton, @NonNull Button button, @NonNull ToolbarBinding toolbarHolder, @NonNull TextView titleText, @NonNull TextInputLayout pinLayout, @NonNull EditText pinInput, @NonNull TextInputLayout confirmLayout, @NonNull EditText confirmInput, @NonNull ToolbarBinding toolbarCallback, @NonNull TextView daysTV, @NonNull RadioGroup radioGroup, @NonNull RadioButton firstRadioButton, @NonNull RadioButton secondRadioButton, @NonNull Spinner spinner) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.cardInputEditText = cardInputEditText;
        this.textLayoutName = rootView.findViewById(R.id.textLayoutName);
        this.numberText = cardInputEditText;
        this.imageView = imageView;
        this.addOnSpinner = addOnSpinner;
        this.viewTypeSpinner = viewTypeSpinner;
        this.phoneLayout = phoneLayout;
        this.phoneText = phoneText;
        this.contactIcon = contactIcon;
        this.voucherLayout = voucherLayout;
        this.codeText = codeText;
        this.scanButton = scanButton;
        this.phone = phone;
        this.amount = amount;
        this.verificationCodeLayout = verificationCodeLayout;
        this.verificationCode = verificationCode;
        this.countdownTimer = countdownTimer;
        this.timeoutText = timeoutText;
        this.resendOtpButton = resendOtpButton;
        this.button = button;
        this.toolbarHolder = toolbarHolder;
        this.titleText = titleText;
        this.pinLayout = pinLayout;
        this.pinInput = pinInput;
        this.confirmLayout = confirmLayout;
        this.confirmInput = confirmInput;
        this.toolbarCallback = toolbarCallback;
        this.daysTV = daysTV;
        this.radioGroup = radioGroup;
        this.firstRadioButton = firstRadioButton;
        this.secondRadioButton = secondRadioButton;
        this.spinner = spinner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DebitCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DebitCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.debit_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DebitCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);
            id = R.id.cardInputEditText;
            TextInputEditText cardInputEditText = ViewBindings.findChildViewById(rootView, id);
            if (cardInputEditText == null) {
                break missingId;
            }
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.addOnSpinner;
            Spinner addOnSpinner = ViewBindings.findChildViewById(rootView, id);
            if (addOnSpinner == null) {
                break missingId;
            }
            id = R.id.viewTypeSpinner;
            Spinner viewTypeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (viewTypeSpinner == null) {
                break missingId;
            }
            id = R.id.phoneLayout;
            TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneLayout == null) {
                break missingId;
            }
            id = R.id.phoneText;
            TextInputEditText phoneText = ViewBindings.findChildViewById(rootView, id);
            if (phoneText == null) {
                break missingId;
            }
            id = R.id.contactIcon;
            ImageView contactIcon = ViewBindings.findChildViewById(rootView, id);
            if (contactIcon == null) {
                break missingId;
            }
            id = R.id.voucherLayout;
            TextInputLayout voucherLayout = ViewBindings.findChildViewById(rootView, id);
            if (voucherLayout == null) {
                break missingId;
            }
            id = R.id.codeText;
            TextInputEditText codeText = ViewBindings.findChildViewById(rootView, id);
            if (codeText == null) {
                break missingId;
            }
            id = R.id.scanButton;
            Button scanButton = ViewBindings.findChildViewById(rootView, id);
            if (scanButton == null) {
                break missingId;
            }
            id = R.id.phone;
            TextView phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }
            id = R.id.amount;
            TextView amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }
            id = R.id.verificationCodeLayout;
            TextInputLayout verificationCodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (verificationCodeLayout == null) {
                break missingId;
            }
            id = R.id.verificationCode;
            TextInputEditText verificationCode = ViewBindings.findChildViewById(rootView, id);
            if (verificationCode == null) {
                break missingId;
            }
            id = R.id.countdownTimer;
            TextView countdownTimer = ViewBindings.findChildViewById(rootView, id);
            if (countdownTimer == null) {
                break missingId;
            }
            id = R.id.timeoutText;
            TextView timeoutText = ViewBindings.findChildViewById(rootView, id);
            if (timeoutText == null) {
                break missingId;
            }
            id = R.id.resendOtpButton;
            Button resendOtpButton = ViewBindings.findChildViewById(rootView, id);
            if (resendOtpButton == null) {
                break missingId;
            }
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.toolbarHolder;
            View toolbarHolder = ViewBindings.findChildViewById(rootView, id);
            if (toolbarHolder == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbarHolder = ToolbarBinding.bind(toolbarHolder);
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.pinLayout;
            TextInputLayout pinLayout = ViewBindings.findChildViewById(rootView, id);
            if (pinLayout == null) {
                break missingId;
            }
            id = R.id.pinInput;
            EditText pinInput = ViewBindings.findChildViewById(rootView, id);
            if (pinInput == null) {
                break missingId;
            }
            id = R.id.confirmLayout;
            TextInputLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
            if (confirmLayout == null) {
                break missingId;
            }
            id = R.id.confirmInput;
            EditText confirmInput = ViewBindings.findChildViewById(rootView, id);
            if (confirmInput == null) {
                break missingId;
            }
            id = R.id.toolbarCallback;
            View toolbarCallback = ViewBindings.findChildViewById(rootView, id);
            if (toolbarCallback == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbarCallback = ToolbarBinding.bind(toolbarCallback);
            id = R.id.daysTV;
            TextView daysTV = ViewBindings.findChildViewById(rootView, id);
            if (daysTV == null) {
                break missingId;
            }
            id = R.id.radioGroup;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }
            id = R.id.firstRadioButton;
            RadioButton firstRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (firstRadioButton == null) {
                break missingId;
            }
            id = R.id.secondRadioButton;
            RadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (secondRadioButton == null) {
                break missingId;
            }
            id = R.id.spinner;
            Spinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }
            return new DebitCardBinding((LinearLayout) rootView, binding_toolbar, cardInputEditText, imageView, addOnSpinner, viewTypeSpinner, phoneLayout, phoneText, contactIcon, voucherLayout, codeText, scanButton, phone, amount, verificationCodeLayout, verificationCode, countdownTimer, timeoutText, resendOtpButton, button, binding_toolbarHolder, titleText, pinLayout, pinInput, confirmLayout, confirmInput, binding_toolbarCallback, daysTV, radioGroup, firstRadioButton, secondRadioButton, spinner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
