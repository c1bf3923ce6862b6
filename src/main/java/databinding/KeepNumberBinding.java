// ViewBinding for res/layout/keep_my_number.xml (the keep-my-number screen), written from its callers
// (KeepMyNumberActivity, KeepMyNumberClickListener); the project's other KeepNumberBinding is the login screen's.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import mw.co.tnm.topup.tnmsmartapp.R;
import mw.co.tnm.topup.tnmsmartapp.databinding.ToolbarBinding;

public final class KeepNumberBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ToolbarBinding toolbarHolder;
    @NonNull
    public final LinearLayout formLayout;
    @NonNull
    public final TextInputLayout numberLayout;
    @NonNull
    public final TextInputEditText numberInput;
    @NonNull
    public final ImageButton contactsIcon;
    @NonNull
    public final RadioGroup networkGroup;
    @NonNull
    public final RadioButton optionOne, optionTwo, optionThree;
    @NonNull
    public final TextView optionOneNumber, optionTwoNumber, optionThreeNumber;
    @NonNull
    public final Button confirmButton;

    private KeepNumberBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbarHolder = ToolbarBinding.bind(rootView.findViewById(R.id.toolbarHolder));
        this.formLayout = rootView.findViewById(R.id.formLayout);
        this.numberLayout = rootView.findViewById(R.id.numberLayout);
        this.numberInput = rootView.findViewById(R.id.numberInput);
        this.contactsIcon = rootView.findViewById(R.id.contactsIcon);
        this.networkGroup = rootView.findViewById(R.id.networkGroup);
        this.optionOne = rootView.findViewById(R.id.optionOne);
        this.optionTwo = rootView.findViewById(R.id.optionTwo);
        this.optionThree = rootView.findViewById(R.id.optionThree);
        this.optionOneNumber = rootView.findViewById(R.id.optionOneNumber);
        this.optionTwoNumber = rootView.findViewById(R.id.optionTwoNumber);
        this.optionThreeNumber = rootView.findViewById(R.id.optionThreeNumber);
        this.confirmButton = rootView.findViewById(R.id.confirmButton);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KeepNumberBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.keep_my_number, null, false);
        return new KeepNumberBinding((LinearLayout) root);
    }
}
