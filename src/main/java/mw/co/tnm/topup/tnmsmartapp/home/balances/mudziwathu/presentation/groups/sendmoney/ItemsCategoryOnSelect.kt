/*
 * Binds a fixed title to a String callback, giving a no-argument function that passes that title
 * each time it is called.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney

internal class ItemsCategoryOnSelect(
    private val onSelect: (String) -> Unit,
    private val title: String,
) : () -> Unit {
    override fun invoke() {
        onSelect(title)
    }

}
