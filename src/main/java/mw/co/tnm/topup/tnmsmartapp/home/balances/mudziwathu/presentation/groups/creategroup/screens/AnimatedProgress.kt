/*
 * Wraps a Compose State<Float> as a lambda, so each call reads the state's current value.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.screens

import androidx.compose.runtime.State

internal class AnimatedProgress(private val animatedProgress: State<Float>) : () -> Float {
  override fun invoke(): Float =
    animatedProgress.value
}
