// ViewBinding for res/layout/fees.xml (the fee list and a fee's details), written from its callers
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import mw.co.tnm.topup.tnmsmartapp.R;

public final class HeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ToolbarLayout toolbarLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /** The included toolbar_layout. */
    public static final class ToolbarLayout {
        @NonNull
        public final Toolbar Toolbar;

        ToolbarLayout(@NonNull Toolbar toolbar) {
            this.Toolbar = toolbar;
        }
    }

    private HeaderBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbarLayout = new ToolbarLayout(rootView.findViewById(R.id.toolbarLayout));
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fees, null, false);
        return new HeaderBinding((LinearLayout) root);
    }
}
