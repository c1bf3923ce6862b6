/*
 * Forwards bundleCacheId, size and price to buyYangaBundle from a coroutine; a null apiService
 * throws NullPointerException.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp

suspend fun buyYangaBundle(bundleCacheId: String, size: Int, price: Int) =
    SmartApp.apiService?.buyYangaBundle(
        bundleCacheId,
        size,
        price
    )!!
