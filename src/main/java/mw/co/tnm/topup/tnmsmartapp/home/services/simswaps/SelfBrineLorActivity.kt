package mw.co.tnm.topup.tnmsmartapp.home.services.simswaps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.core.view.isVisible
import mw.co.tnm.topup.tnmsmartapp.databinding.ActivityPasavuteBinding

class SelfBrineLorActivity : AppCompatActivity() {
    lateinit var binding: ActivityPasavuteBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPasavuteBinding.inflate(LayoutInflater.from(this))
        // Index 1 selects this screen's behaviour in BrineLorClickListener. The OTP screen uses 0.
        binding.scanQr.setOnClickListener(BrineLorClickListener(this))
        setContentView(binding.root)
        // activity_pasavute serves two screens: this one shows its toolbar, input and scan button
        binding.root.children.forEach { it.isVisible = it == binding.toolbar.root || it == binding.input || it == binding.scanQr }
        setSupportActionBar(binding.toolbar.root)
        if (supportActionBar != null) {
            this.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        // Retrieve the result from the Intent
        val result = intent.getStringExtra("RESULT")
        // With no "RESULT" extra, the input keeps its layout default. The extra carries a value
        // passed in when this screen is opened.
        if (result != null) {
            binding.input.setText(result)
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
