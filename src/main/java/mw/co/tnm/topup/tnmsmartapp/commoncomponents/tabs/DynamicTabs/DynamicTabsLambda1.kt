/*
 * Holds a composable lambda that emits nothing, for use as content.
 */
package mw.co.tnm.topup.tnmsmartapp.commoncomponents.tabs.DynamicTabs

import androidx.compose.runtime.Composable

/*
 * Empty composable content.
 */
internal object DynamicTabsLambda1 {
  val content: @Composable () -> Unit = {}
}
