package consent

/**
 * What a screen does when the SMS with its code has arrived, before the user is asked to let the
 * app read it (SystemBroadcastReceiver's SMS consent kind; written from that caller and the SIM
 * swap code screen, which hands it a lambda).
 */
fun interface ConsentCallback {
	fun invoke()
}
