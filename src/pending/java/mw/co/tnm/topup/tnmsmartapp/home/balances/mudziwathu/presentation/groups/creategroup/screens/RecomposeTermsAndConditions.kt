/*
 * Calls termsAndConditions again with the captured flags, always setting bit 1 and ignoring the p1
 * argument it receives.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.screens

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

internal class RecomposeTermsAndConditions(private val changedFlags: Int) :
  Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, p1: Int) {
    termsAndConditions(changedFlags or 1, composer)
  }
}
