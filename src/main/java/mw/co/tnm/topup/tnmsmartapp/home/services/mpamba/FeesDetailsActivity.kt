/*
 * Lists the breakdown of one fee chosen on FeesActivity. It reads the shared
 * FeesActivity.selectedFee and puts its name in the toolbar title. Its fees fill a vertical
 * RecyclerView with dividers, through an ItemsAdapter built with code 0. When no fee was selected
 * or its fees are null, the title is null and no adapter is set, so the list stays empty.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.mpamba

import app.adapters.ItemsAdapter
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import viewbinding.CaptureSessionCompat

class FeesDetailsActivity : AppCompatActivity() {

    lateinit var binding: CaptureSessionCompat

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CaptureSessionCompat.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarLayout.Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        val selectedFee = FeesActivity.selectedFee
        supportActionBar?.title = selectedFee?.name
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = layoutManager

        // The divider follows the layout manager's orientation, so lines fall between the rows.
        val divider = DividerItemDecoration(baseContext, layoutManager.orientation)
        binding.recyclerView.addItemDecoration(divider)
        binding.recyclerView.adapter = selectedFee?.fees?.let { ItemsAdapter(0, it) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow returns like the back key, and any other item goes to the default handling.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

}
