package mw.co.tnm.topup.tnmsmartapp

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.accounts.ActionClickListener
import mw.co.tnm.topup.tnmsmartapp.databinding.UpdatesBinding

class UpdatesActivity() : AppCompatActivity() {
	lateinit var binding: UpdatesBinding

	companion object {
		const val defaultValue = 0
	}

	public override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = UpdatesBinding.inflate(layoutInflater)
		setContentView(binding.root)

		// The kind value 2 is passed to ActionClickListener, which decides what the update button
		// does.
		binding.updateNow.setOnClickListener(ActionClickListener(2, this))
	}

	override fun onBackPressed() {
		// The whole task moves to the background
		// instead of showing the previous screen.
		// The default back handling runs only if the task cannot be moved.
		if (!moveTaskToBack(true)) {
			super.onBackPressed()
		}
	}
}
