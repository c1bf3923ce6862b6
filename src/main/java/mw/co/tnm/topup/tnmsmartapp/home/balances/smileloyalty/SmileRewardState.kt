/*
 * Immutable set of values for a balance screen, with the balance held as text, user messages, a
 * refresh flag, and bundle tags plus bundles split by data, voice and SMS.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty

import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.Bundle
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.Tag as BundleTag

/**
 * Every field has a default, so an empty constructor call gives a starting state, and copy() with
 * changed fields gives each later state.
 */
data class SmileRewardState(
    val subscriberBalance: String = "0",
    val successMessage: String = "",
    val isRefreshing: Boolean = false,
    val errorMessage: String = "",
    val bundleTags: List<BundleTag> = emptyList(),
    val dataBundles: List<Bundle> = emptyList(),
    val voiceBundles: List<Bundle> = emptyList(),
    val smsBundles: List<Bundle> = emptyList()
)
