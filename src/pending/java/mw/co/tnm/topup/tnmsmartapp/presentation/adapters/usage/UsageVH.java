/*
 * Holds the four views of one usage row so the adapter can fill them without looking them up on
 * each bind.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.adapters.usage;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import mw.co.tnm.topup.tnmsmartapp.R;

class UsageVH extends RecyclerView.ViewHolder {
    @BindView(R.id.tvBundleName)
    TextView tvBundleName;
    @BindView(R.id.tvBundleValue)
    TextView tvBundleValue;
    @BindView(R.id.btnBadge)
    Button btnBadge;
    @BindView(R.id.pbPercentage)
    ProgressBar pbPercentage;


    public UsageVH(@NonNull View itemView) {
        super(itemView);
        // Fills the @BindView fields from itemView. The fields stay package-private because
        // UsageVH_ViewBinding assigns them directly, and a missing or mistyped view makes this
        // throw.
        ButterKnife.bind(this, itemView);
    }
}
