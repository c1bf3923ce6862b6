/*
 * Privacy policy screen with two texts whose words "Privacy Policy" are each given a PolicySpan,
 * with kind 0 for the accept line and 1 for the details line. The accept button starts disabled. A
 * PrivacyCheckListener watches the checkbox, and an ActionClickListener with 1 handles the button.
 * Back moves the task to the background.
 */
package mw.co.tnm.topup.tnmsmartapp

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import app.accounts.ActionClickListener
import mw.co.tnm.topup.tnmsmartapp.databinding.ActivityPrivacyPolicyBinding

class PrivacyPolicyActivity() : AppCompatActivity() {
	lateinit var binding: ActivityPrivacyPolicyBinding

	companion object {
		/**
		 * Kind passed to the accept line's PolicySpan; the details line uses 1.
		 */
		const val defaultValue = 0
	}

	public override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = ActivityPrivacyPolicyBinding.inflate(layoutInflater)
		setContentView(binding.root)
		setSupportActionBar(binding.toolbar.root)
		val supportActionBar = supportActionBar

		supportActionBar?.setDisplayHomeAsUpEnabled(true)

		val acceptText = "I have read the Privacy Policy"
		val acceptSpan = SpannableString(acceptText)
		val detailsText = "Please read the rest of the Privacy Policy"
					   .plus(" for details on how we manage the data we collect through this app.")
		val detailsSpan = SpannableString(detailsText)

		val acceptClickableSpan = PolicySpan(this, defaultValue)
		val detailsClickableSpan = PolicySpan(this, 1)
		// "Privacy Policy" starts at index 16 of the 30-character accept text, so the span covers
		// 16 to 30; these offsets must change if the text changes.
		val acceptStart = 16
		val acceptEnd = 30
		acceptSpan.setSpan(acceptClickableSpan, acceptStart, acceptEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

		// In the details text "Privacy" starts at index 28, and "Privacy Policy" ends just before
		// 42.
		val detailsStart = 28
		val detailsEnd = 42
		detailsSpan.setSpan(detailsClickableSpan, detailsStart, detailsEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

		binding.acceptText.text = acceptSpan
		binding.policyText.text = detailsSpan
		// LinkMovementMethod routes taps in each text view to the spans set on it.
		binding.acceptText.movementMethod = LinkMovementMethod.getInstance()
		binding.policyText.movementMethod = LinkMovementMethod.getInstance()
		binding.button.isEnabled = false

		val checkBoxListener = PrivacyCheckListener(this)
		binding.checkBox.setOnCheckedChangeListener(checkBoxListener)

		val onClickListener = ActionClickListener(1, this)
		binding.button.setOnClickListener(onClickListener)
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		val id = item.itemId
		if (id == android.R.id.home) {
			onBackPressed()
			return true
		}
		return super.onOptionsItemSelected(item)
	}

	/**
	 * The default back handling runs first, and then the task is sent behind other apps.
	 */
	override fun onBackPressed() {
		super.onBackPressed()
		moveTaskToBack(true)
	}
}
