/*
 * Wraps one OkHttpClient as a function returning that same client.
 */
package mw.co.tnm.topup.tnmsmartapp.di

import okhttp3.OkHttpClient

internal class CoilClientLambda(private val client: OkHttpClient) : () -> OkHttpClient {

    override fun invoke(): OkHttpClient {
        return client
    }
}
