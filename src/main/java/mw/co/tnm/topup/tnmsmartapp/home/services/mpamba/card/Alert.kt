package mw.co.tnm.topup.tnmsmartapp.home.services.mpamba.card

/** The kind of message `alert` shows; its name is the dialog's title. */
enum class Type { Success, Error }

/** What a caller of `alert` may set: what runs when the alert closes. */
class AlertOptions {
	var onCancel: () -> Unit = {}
}
