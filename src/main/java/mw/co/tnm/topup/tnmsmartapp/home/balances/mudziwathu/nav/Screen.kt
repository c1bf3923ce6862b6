package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.nav

// Written from its caller (NavGraph): the routes of the two policy screens.
sealed class Screen(val route: String) {
	object AddGroupSignUpPrivacyPolicy : Screen("add-group-sign-up-privacy-policy")
	object WithdrawPrivacyPolicy : Screen("withdraw-privacy-policy")
}
