// ViewBinding for res/layout/pay_merchant.xml (PayMerchantActivity's form), written from its caller
package app.config;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import mw.co.tnm.topup.tnmsmartapp.R;

public final class BillerItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ToolbarHolder toolbarHolder;

    /** The form: one field per form field of the selected product is added here. */
    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final Button button;

    /** The included toolbar. */
    public static final class ToolbarHolder {
        @NonNull
        public final Toolbar target;

        ToolbarHolder(@NonNull Toolbar target) {
            this.target = target;
        }
    }

    private BillerItemBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbarHolder = new ToolbarHolder(rootView.findViewById(R.id.toolbarHolder));
        this.layout = rootView.findViewById(R.id.layout);
        this.imageView = rootView.findViewById(R.id.imageView);
        this.button = rootView.findViewById(R.id.button);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BillerItemBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.pay_merchant, null, false);
        return new BillerItemBinding((LinearLayout) root);
    }
}
