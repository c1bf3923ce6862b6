/*
 * Offers two withdrawal choices on one screen. Each choice calls startProvider with a Bills value,
 * a title list holding one item and a description list holding one item. The toolbar's up arrow
 * acts like back.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import mw.co.tnm.topup.tnmsmartapp.databinding.MpambaWithdrawBinding as ChildItemBinding

class MpambaWithdrawActivity : AppCompatActivity() {

    private lateinit var binding: ChildItemBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChildItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Each option passes its own Bills value and its own text, so tapping the first row or the
        // second row leads to a different provider.
        binding.firstOption.setOnClickListener { startProvider(Bills.MASATA, listOf("Cash out to a Mpamba Agent"), listOf("\uD83D\uDCCD Cash out to any Mpamba Agent outlet countrywide.")) }

        binding.secondOption.setOnClickListener { startProvider(Bills.ABS_Z, listOf("Deposit to any TNM Mpamba customer"), listOf("\uD83D\uDCB3 Send money from your Mpamba wallet account to another customer\u2019s Mpamba wallet in seconds.")) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Closing through the up arrow follows the same path as the system back button.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else
            super.onOptionsItemSelected(item)
    }
}
