// Stand-in, with BillerGrouping, for the grouped-list adapter library: the holder of a spacer row.
package app.grouped;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpacerViewHolder extends RecyclerView.ViewHolder {
    public SpacerViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
