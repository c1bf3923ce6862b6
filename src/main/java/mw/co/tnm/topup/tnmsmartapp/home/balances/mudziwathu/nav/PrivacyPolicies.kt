package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.nav

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.smartAppTopAppBar
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.screens.TermsAndConditions

// Written from their caller (NavGraph): the groups' terms, with a back arrow.
@Composable
fun AddGroupSignUpPrivacyPolicy(navHostController: NavHostController) {
	Column {
		smartAppTopAppBar("Terms and Conditions") { navHostController.popBackStack() }
		Column(modifier = Modifier.padding(10.dp)) { TermsAndConditions() }
	}
}

@Composable
fun WithdrawPrivacyPolicy(navHostController: NavHostController) = AddGroupSignUpPrivacyPolicy(navHostController)
