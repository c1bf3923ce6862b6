/*
 * Shows a row of selectable tag buttons in one of two forms fixed at construction: Tag objects or
 * plain strings. Binding labels each button, attaches a ViewClickListener, and styles the button
 * active or inactive by comparing its position with selectedPosition. Binding the selected
 * position also reports the selection through onSelected: as the index for Tag lists, and as the
 * string itself for string lists.
 */
package app.bundles.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.ViewClickListener
import mw.co.tnm.topup.tnmsmartapp.databinding.HeaderBinding
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.adapters.pasavute.PasavuteTagsVH
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.Tag

class TagsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are type codes for the two constructors; onCreateViewHolder and onBindViewHolder
     * switch on the stored viewType, not on the RecyclerView's per-item type.
     */
    private val yugaTags = 0
    private val pasavuteTags = 1
    val viewType: Int
    val items: List<Any>
    val onSelected: (Any) -> Unit
    /**
     * Starts at 0, so the first tag shows as active and is reported on its first bind.
     */
    var selectedPosition = 0

    /**
     * Overloads are picked by the argument's static type: an ArrayList of strings selects the
     * string form, and any List of Tag selects the Tag form.
     */
    constructor(items: ArrayList<String>, onSelected: (Any) -> Unit) : super() {
        this.viewType = pasavuteTags
        this.items = items
        this.onSelected = onSelected
    }

    constructor(tagsList: List<Tag>, onSelected: (Any) -> Unit) : super() {
        this.viewType = yugaTags
        this.items = tagsList
        this.onSelected = onSelected
    }

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("ResourceType")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var srvName: String
        when(viewType){
            yugaTags -> {
                holder as TagViewHolder
                srvName = (items[position] as Tag).name

                holder.button.text = srvName
                holder.button.setOnClickListener(ViewClickListener(1, this, holder))

                // onSelected fires on every bind of the selected row, so scrolling that row back
                // into view reports the same selection again.
                if (selectedPosition == position) {
                    holder.button.background = holder.itemView.context.resources.getDrawable(R.drawable.tag_active, holder.itemView.context.theme)
                    holder.button.setTextColor(holder.itemView.context.resources.getColor(R.color.white))
                    //select the only one that is selected...only if its selected position and not the already selected one on recyclerview
                    onSelected.invoke(position)
                } else {
                    holder.button.background = holder.itemView.context.resources.getDrawable(R.drawable.tag_inactive, holder.itemView.context.theme)
                    holder.button.setTextColor(holder.itemView.context.resources.getColor(R.color.arrival))
                }
            }

            else -> {
                holder as PasavuteTagsVH
                // Only the first letter is upper-cased, so "data plan" becomes "Data plan"; empty
                // strings are left alone because indexing them would throw.
                var srvName = items[position] as String
                if (srvName.isNotEmpty()) {
                    srvName = srvName[0].uppercaseChar()
                        .toString() + srvName.substring(1)
                }

                holder.button.text = srvName
                holder.button.setOnClickListener(ViewClickListener(7, this, holder))

                if (selectedPosition == position) {
                    holder.button.background = holder.itemView.context.resources.getDrawable(R.drawable.tag_active, holder.itemView.context.theme)
                    holder.button.setTextColor(holder.itemView.context.resources.getColor(R.color.white))
                    //select the only one that is selected...only if its selected position and not the already selected one on recyclerview
                    onSelected.invoke(items[position])
                } else {
                    holder.button.background = holder.itemView.context.resources.getDrawable(R.drawable.tag_inactive, holder.itemView.context.theme)
                    holder.button.setTextColor(holder.itemView.context.resources.getColor(R.color.arrival))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Reads the adapter's viewType field and ignores the parameter, so every holder is of the
        // one kind fixed at construction.
        return when(this.viewType){
            yugaTags -> TagViewHolder(HeaderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false))

            else -> PasavuteTagsVH(
                HeaderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false))
        }
    }
}
