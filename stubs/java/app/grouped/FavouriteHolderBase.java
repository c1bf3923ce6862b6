// Stand-in, with BillerGrouping, for the grouped-list adapter library: the holder of a group row.
package app.grouped;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class FavouriteHolderBase extends RecyclerView.ViewHolder {
    public FavouriteHolderBase(@NonNull View itemView) {
        super(itemView);
    }
}
