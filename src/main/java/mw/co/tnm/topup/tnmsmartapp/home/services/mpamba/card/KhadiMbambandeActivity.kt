/*
 * Shows the inflated layout under a toolbar with no title, whose up arrow behaves like back. A
 * button opens DebitCardActivity, so this screen leads into the card application flow.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.mpamba.card

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import mw.co.tnm.topup.tnmsmartapp.databinding.KhadiMbambandeBinding

class KhadiMbambandeActivity : AppCompatActivity() {
    private lateinit var binding: KhadiMbambandeBinding

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it must be set here before setContentView or any click listener
        // reads it.
        binding = KhadiMbambandeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbarInclude.toolbar)
        supportActionBar?.apply {
            title = ""
            setDisplayHomeAsUpEnabled(true)
        }

        binding.navigateToProducts.setOnClickListener {
            startActivity(Intent(this, DebitCardActivity::class.java))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Returning true marks the up arrow as handled, so the superclass does not process it
            // again.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
