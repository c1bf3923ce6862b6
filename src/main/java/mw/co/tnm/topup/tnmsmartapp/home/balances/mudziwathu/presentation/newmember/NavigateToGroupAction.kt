/*
 * Returns from the add-member screen to the group screen by popping the back stack to the route
 * pattern it builds.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.newmember

import androidx.navigation.NavHostController

class NavigateToGroupAction(private val navHostController: NavHostController): () -> Unit {
    override fun invoke() {
        // Back to the group screen below, by its route pattern "group/{group-name}/{group-code}".
        val params = arrayOf("{group-name}", "{group-code}")
        val route = StringBuilder().apply {
            append("group")
            for (param in params) {
                append("/$param")
            }
        }.toString()
        // With inclusive false the group destination stays on the stack; if that route is not on
        // the back stack, nothing is popped.
        navHostController.popBackStack(route, false)
    }
}
