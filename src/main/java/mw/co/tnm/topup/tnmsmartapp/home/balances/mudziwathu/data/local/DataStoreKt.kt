/*
 * Gives each Context one shared preferences store named "mudziwathu", created lazily by the
 * delegate.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

internal val Context.dataStore : DataStore<Preferences> by preferencesDataStore(name = "mudziwathu")
