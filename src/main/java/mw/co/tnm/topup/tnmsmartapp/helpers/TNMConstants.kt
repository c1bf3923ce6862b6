package mw.co.tnm.topup.tnmsmartapp.helpers

/** Shared texts: the title of an error dialog. */
object TNMConstants {
	const val ERROR_TITLE = "Error"
}
