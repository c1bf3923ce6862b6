package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.newmember

import androidx.navigation.NavHostController

class NavigateToGroupAction(private val navHostController: NavHostController): () -> Unit {
    override fun invoke() {
        // Produces the route "group/{group-name}/{group-code}", with the placeholders left as
        // literal text.
        val params = arrayOf("{group-name}", "{group-code}")
        val route = StringBuilder().apply {
            append("group")
            for (param in params) {
                append("/$param")
            }
        }.toString()
        navHostController.navigate(route)
    }
}
