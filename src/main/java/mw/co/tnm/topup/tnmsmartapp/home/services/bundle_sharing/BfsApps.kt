package mw.co.tnm.topup.tnmsmartapp.home.services.bundle_sharing

/**
 * A bundle-sharing verification or removal reply as the screens read it (BundleSharingActivity:
 * statusCode and cause; ConfirmBeneficiaryActivity: isSuccess): its HTTP status and the server's
 * message. Status 0 with cause INV_PHONE_NUMBER sends the user to add a beneficiary.
 */
data class BfsApps(val statusCode: Int, val cause: String?, val isSuccess: Boolean?) {
	companion object {
		const val INV_PHONE_NUMBER = "Invalid phone number"
	}
}

/** Whether the spinner's selected entry is this text (the unit and expiry checks). */
fun isSelectedItem(spinner: android.widget.Spinner, item: String): Boolean = spinner.selectedItem == item
@JvmName("selectedItemIs") fun android.widget.Spinner.isSelectedItem(item: String): Boolean = isSelectedItem(this, item)
