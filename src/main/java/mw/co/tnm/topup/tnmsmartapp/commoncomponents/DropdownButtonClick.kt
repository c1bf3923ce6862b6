package mw.co.tnm.topup.tnmsmartapp.commoncomponents

// Forwards the dropdown button's click to the caller's handler.
internal class DropdownButtonClick(
    private val onclick: () -> Unit
) : () -> Unit {
    /**
     * Has no effect of its own. Each call runs onclick once.
     */
    override fun invoke() = onclick.invoke()
}
