// ViewBinding for res/layout/packaged_merchant.xml (PayPackagedMerchantActivity), written from its callers
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBinding;
import mw.co.tnm.topup.tnmsmartapp.R;
import mw.co.tnm.topup.tnmsmartapp.databinding.ToolbarBinding;

public final class PackagedMerchantBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final TextInputLayout textLayoutName;

    /** The account number, which the picked account (MultiCallback) fills as numberText. */
    @NonNull
    public final TextInputEditText cardInputEditText;

    @NonNull
    public final TextInputEditText numberText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final Button button;

    private PackagedMerchantBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = ToolbarBinding.bind(rootView.findViewById(R.id.toolbar));
        this.textLayoutName = rootView.findViewById(R.id.textLayoutName);
        this.cardInputEditText = rootView.findViewById(R.id.cardInputEditText);
        this.numberText = cardInputEditText;
        this.imageView = rootView.findViewById(R.id.imageView);
        this.button = rootView.findViewById(R.id.button);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PackagedMerchantBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.packaged_merchant, null, false);
        return new PackagedMerchantBinding((LinearLayout) root);
    }
}
