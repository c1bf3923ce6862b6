package mw.co.tnm.topup.tnmsmartapp.commoncomponents

// Click handler that does nothing.
internal object DropdownButtonEmptyClick : () -> Unit {
    /**
     * Ignores the tap, so nothing changes however often it is called.
     */
    override fun invoke() = Unit
}
