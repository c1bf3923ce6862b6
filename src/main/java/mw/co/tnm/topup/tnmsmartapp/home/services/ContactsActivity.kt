/*
 * Shows a contacts screen built from an inflated layout resource: onCreate checks that every
 * required child view exists and wraps the found views in a MultiPurposeHolder stored in binding.
 * The later steps in onCreate read their views back through binding's fields, so binding must be
 * assigned first. The toolbar becomes the action bar, three image views get phone icons, and three
 * rows get a ContactsClickListener each, told apart by an index from 0 to 2. The toolbar's home
 * arrow returns through onBackPressed.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBindings
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome
import app.cache.holder.MultiPurposeHolder
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.MultiCallback

class ContactsActivity : AppCompatActivity() {
    /**
     * Assigned once in onCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MultiPurposeHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; the root is later cast to ScrollView, so the layout's top
        // element must be one or the cast throws.
        val view = layoutInflater.inflate(2131558462, null, false)

        // Finds a required child view, failing with the resource name of the first one that is absent
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val primary = requireChild<RelativeLayout>(2131362013)
        val status = requireChild<RelativeLayout>(2131362014)
        val third = requireChild<ImageView>(2131362212)
        val fourth = requireChild<ImageView>(2131362213)
        val fifth = requireChild<ImageView>(2131362224)
        // These three text views are only checked for presence; their references are not kept.
        requireChild<TextView>(2131362316)
        requireChild<TextView>(2131362317)
        requireChild<TextView>(2131362322)
        val sixth = requireChild<RelativeLayout>(2131362415)
        val toolbar = requireChild<Toolbar>(2131362741)
        val root = view as ScrollView
        // The toolbar goes into the holder wrapped in a MultiCallback with 27, and is read back
        // through binding.seventh below.
        binding = MultiPurposeHolder(root, primary, status, third, fourth, fifth, sixth, MultiCallback(27, toolbar), 10)
        // Runs only after every lookup above has succeeded, so a missing view stops onCreate
        // before anything is shown.
        setContentView(root)

        // The cast chain throws ClassCastException unless seventh is a MultiCallback whose target
        // is a Toolbar.
        setSupportActionBar((binding.seventh as MultiCallback).target as Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        var icon = IconicsDrawable(this, FontAwesome.Icon.faw_phone)
        icon.apply {

        }
        (binding.third as ImageView).setImageDrawable(icon)

        icon = IconicsDrawable(this, FontAwesome.Icon.faw_phone)
        icon.apply {

        }
        (binding.fourth as ImageView).setImageDrawable(icon)

        icon = IconicsDrawable(this, FontAwesome.Icon.faw_phone)
        icon.apply {

        }
        (binding.fifth as ImageView).setImageDrawable(icon)

        (binding.primary as View).setOnClickListener(ContactsClickListener(this, 0))
        (binding.sixth as View).setOnClickListener(ContactsClickListener(this, 1))
        (binding.status as View).setOnClickListener(ContactsClickListener(this, 2))
    }


    /**
     * Only the home arrow enabled in onCreate is handled here; every other item falls through to
     * the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

   companion object {
       const val DEFAULT_INDEX = 0
   }

}
