// ViewBinding for res/layout/betting.xml (the billers of a category: BettingActivity, SubscriptionsActivity),
// written from its callers
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import mw.co.tnm.topup.tnmsmartapp.R;

public final class BettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /** The included toolbar, which SubscriptionsActivity reads as header. */
    @NonNull
    public final ToolbarHolder toolbarLayout;

    @NonNull
    public final ToolbarHolder header;

    @NonNull
    public final ExpandableListView expandableList;

    public static final class ToolbarHolder {
        @NonNull
        public final Toolbar target;

        ToolbarHolder(@NonNull Toolbar target) {
            this.target = target;
        }
    }

    private BettingBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbarLayout = new ToolbarHolder(rootView.findViewById(R.id.toolbarLayout));
        this.header = toolbarLayout;
        this.expandableList = rootView.findViewById(R.id.expandableList);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BettingBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.betting, null, false);
        return new BettingBinding((LinearLayout) root);
    }
}
