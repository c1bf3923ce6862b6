/*
 * Shows the disclaimer string resource as HTML in a WebView under a toolbar whose up arrow acts as
 * back.
 */
package mw.co.tnm.topup.tnmsmartapp

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import mw.co.tnm.topup.tnmsmartapp.databinding.LayoutPolicyBinding

class PolicyActivity() : AppCompatActivity() {
	lateinit var binding: LayoutPolicyBinding
	public override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = LayoutPolicyBinding.inflate(layoutInflater)
		val view = binding.root
		setContentView(view)
		setSupportActionBar(binding.toolbar.root)

		getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)

		// The string resource is read as HTML and decoded as UTF-8, so its markup is rendered
		// instead of shown as text.
		binding.webView.loadData(getResources().getString(R.string.disclaimer_content), "text/html", "UTF-8")
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		val id = item.itemId
		// android.R.id.home is the toolbar's up arrow, enabled above, and a tap on it runs the
		// same path as the back key.
		if (id == android.R.id.home) {
			onBackPressed()
			return true
		}
		return super.onOptionsItemSelected(item)
	}
}
