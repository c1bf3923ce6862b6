package mw.co.tnm.topup.tnmsmartapp.commoncomponents

import androidx.compose.runtime.Composable

// The top bar as the deposit confirmation calls it: its back action named backNavigationAction.
@Composable
fun smartAppTopAppBar(title: String, backNavigationAction: () -> Unit) = smartAppTopAppBar(title = title, onBackClick = backNavigationAction)
