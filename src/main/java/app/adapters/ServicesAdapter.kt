/*
 * Fills an AdapterView with one row per All entry, showing its name and an image. getView inflates
 * a new row on every call and does not reuse convertView. The image comes from the entry's first
 * media url, or a marker drawable when there is no media.
 */
package app.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.squareup.picasso.Picasso
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.services.All

class ServicesAdapter(private val all: List<All>) : BaseAdapter() {
    override fun getCount(): Int = all.count()
    override fun getItem(position: Int) = all[position]

    /**
     * The id is just the position, so it changes when the list order changes.
     */
    override fun getItemId(position: Int) = position.toLong()

    @SuppressLint("InflateParams")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        // parent must be non-null: a null context makes this cast to LayoutInflater throw.
        val inflater =
            parent?.context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The null root means the layout's own root layout params are not applied, which the
        // SuppressLint acknowledges.
        val rowView: View = inflater.inflate(R.layout.list_item_service, null)

        val textViewService = rowView.findViewById<TextView>(R.id.text_view_bill)
        val imageViewMark = rowView.findViewById<ImageView>(R.id.contact_thumbnail)

        // An empty media list loads ic_marker; otherwise the first entry's originalUrl is loaded
        // into the thumbnail.
        textViewService.text = all[position].name

        (if (all[position].media.isEmpty()) Picasso.get()
            .load(R.drawable.ic_marker)
        else Picasso.get()
            .load(all[position].media[0].originalUrl))
            .into(imageViewMark)

        return rowView
    }
}
