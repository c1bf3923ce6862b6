package mw.co.tnm.topup.tnmsmartapp

/**
 * What a message dialog runs when its button is pressed; by default nothing.
 */
interface MessageCallback {
    fun onPositiveClick() {}
}
