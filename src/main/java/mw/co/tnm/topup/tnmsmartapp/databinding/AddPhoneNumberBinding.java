// Generated-style ViewBinding for res/layout/add_phone_number.xml, written by hand
package mw.co.tnm.topup.tnmsmartapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.CheckBox;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import mw.co.tnm.topup.tnmsmartapp.R;

public final class AddPhoneNumberBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout row0;

    @NonNull
    public final ImageView image4;

    @NonNull
    public final RelativeLayout row1;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final RelativeLayout row2;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final RelativeLayout row3;

    @NonNull
    public final ImageView image3;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final ToolbarBinding toolbarHolder;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView referenceText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView feeText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextInputLayout pinLayout;

    @NonNull
    public final TextInputEditText pinInput;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final CheckBox saveCheckBox;

    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final TextInputEditText phoneInput;

    @NonNull
    public final Button addButton;

    @NonNull
    public final TextInputEditText phoneNumber;

    @NonNull
    public final TextInputEditText simNumber;

    @NonNull
    public final TextInputEditText name;

    @NonNull
    public final TextInputLayout phoneNumberLayout;

    @NonNull
    public final TextInputLayout simNumberLayout;

    @NonNull
    public final TextInputLayout enterName;

    @NonNull
    public final CheckBox checkBox;

    private AddPhoneNumberBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout row0, @NonNull ImageView image4, @NonNull RelativeLayout row1, @NonNull ImageView image1, @NonNull RelativeLayout row2, @NonNull ImageView image2, @NonNull RelativeLayout row3, @NonNull ImageView image3, @NonNull ComposeView composeView, @NonNull ToolbarBinding toolbarHolder, @NonNull ImageView logoImage, @NonNull TextView nameText, @NonNull TextView referenceText, @NonNull TextView priceText, @NonNull TextView feeText, @NonNull TextView descriptionText, @NonNull TextInputLayout pinLayout, @NonNull TextInputEditText pinInput, @NonNull Button confirmButton, @NonNull CheckBox saveCheckBox, @NonNull TextInputEditText nameInput, @NonNull TextInputEditText phoneInput, @NonNull Button addButton, @NonNull TextInputEditText phoneNumber, @NonNull TextInputEditText simNumber, @NonNull TextInputEditText name, @NonNull TextInputLayout phoneNumberLayout, @NonNull TextInputLayout simNumberLayout, @NonNull TextInputLayout enterName, @NonNull CheckBox checkBox) {
        this.rootView = rootView;
        this.row0 = row0;
        this.image4 = image4;
        this.row1 = row1;
        this.image1 = image1;
        this.row2 = row2;
        this.image2 = image2;
        this.row3 = row3;
        this.image3 = image3;
        this.composeView = composeView;
        this.toolbarHolder = toolbarHolder;
        this.logoImage = logoImage;
        this.nameText = nameText;
        this.referenceText = referenceText;
        this.priceText = priceText;
        this.feeText = feeText;
        this.descriptionText = descriptionText;
        this.pinLayout = pinLayout;
        this.pinInput = pinInput;
        this.confirmButton = confirmButton;
        this.saveCheckBox = saveCheckBox;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.addButton = addButton;
        this.phoneNumber = phoneNumber;
        this.simNumber = simNumber;
        this.name = name;
        this.phoneNumberLayout = phoneNumberLayout;
        this.simNumberLayout = simNumberLayout;
        this.enterName = enterName;
        this.checkBox = checkBox;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddPhoneNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.add_phone_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddPhoneNumberBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.row0;
            RelativeLayout row0 = ViewBindings.findChildViewById(rootView, id);
            if (row0 == null) {
                break missingId;
            }
            id = R.id.image4;
            ImageView image4 = ViewBindings.findChildViewById(rootView, id);
            if (image4 == null) {
                break missingId;
            }
            id = R.id.row1;
            RelativeLayout row1 = ViewBindings.findChildViewById(rootView, id);
            if (row1 == null) {
                break missingId;
            }
            id = R.id.image1;
            ImageView image1 = ViewBindings.findChildViewById(rootView, id);
            if (image1 == null) {
                break missingId;
            }
            id = R.id.row2;
            RelativeLayout row2 = ViewBindings.findChildViewById(rootView, id);
            if (row2 == null) {
                break missingId;
            }
            id = R.id.image2;
            ImageView image2 = ViewBindings.findChildViewById(rootView, id);
            if (image2 == null) {
                break missingId;
            }
            id = R.id.row3;
            RelativeLayout row3 = ViewBindings.findChildViewById(rootView, id);
            if (row3 == null) {
                break missingId;
            }
            id = R.id.image3;
            ImageView image3 = ViewBindings.findChildViewById(rootView, id);
            if (image3 == null) {
                break missingId;
            }
            id = R.id.composeView;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }
            id = R.id.toolbarHolder;
            View toolbarHolder = ViewBindings.findChildViewById(rootView, id);
            if (toolbarHolder == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbarHolder = ToolbarBinding.bind(toolbarHolder);
            id = R.id.logoImage;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }
            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.referenceText;
            TextView referenceText = ViewBindings.findChildViewById(rootView, id);
            if (referenceText == null) {
                break missingId;
            }
            id = R.id.priceText;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }
            id = R.id.feeText;
            TextView feeText = ViewBindings.findChildViewById(rootView, id);
            if (feeText == null) {
                break missingId;
            }
            id = R.id.descriptionText;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }
            id = R.id.pinLayout;
            TextInputLayout pinLayout = ViewBindings.findChildViewById(rootView, id);
            if (pinLayout == null) {
                break missingId;
            }
            id = R.id.pinInput;
            TextInputEditText pinInput = ViewBindings.findChildViewById(rootView, id);
            if (pinInput == null) {
                break missingId;
            }
            id = R.id.confirmButton;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.saveCheckBox;
            CheckBox saveCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (saveCheckBox == null) {
                break missingId;
            }
            id = R.id.nameInput;
            TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }
            id = R.id.phoneInput;
            TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }
            id = R.id.addButton;
            Button addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }
            id = R.id.phoneNumber;
            TextInputEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumber == null) {
                break missingId;
            }
            id = R.id.simNumber;
            TextInputEditText simNumber = ViewBindings.findChildViewById(rootView, id);
            if (simNumber == null) {
                break missingId;
            }
            id = R.id.name;
            TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }
            id = R.id.phoneNumberLayout;
            TextInputLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberLayout == null) {
                break missingId;
            }
            id = R.id.simNumberLayout;
            TextInputLayout simNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (simNumberLayout == null) {
                break missingId;
            }
            id = R.id.enterName;
            TextInputLayout enterName = ViewBindings.findChildViewById(rootView, id);
            if (enterName == null) {
                break missingId;
            }
            id = R.id.checkBox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }
            return new AddPhoneNumberBinding((LinearLayout) rootView, row0, image4, row1, image1, row2, image2, row3, image3, composeView, binding_toolbarHolder, logoImage, nameText, referenceText, priceText, feeText, descriptionText, pinLayout, pinInput, confirmButton, saveCheckBox, nameInput, phoneInput, addButton, phoneNumber, simNumber, name, phoneNumberLayout, simNumberLayout, enterName, checkBox);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
