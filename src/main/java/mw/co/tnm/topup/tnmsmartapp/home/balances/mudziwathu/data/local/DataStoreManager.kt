/*
 * Reads and writes the saved PIN and group roles through the shared preferences store, exposing
 * reads as flows and writes as suspending edits.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.local

import android.content.Context
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import mw.co.tnm.topup.tnmsmartapp.helpers.PreferenceKeys

internal class DataStoreManager(private val context: Context) {
    /**
     * Emits an empty string when no PIN is stored, and emits again after each edit to the store.
     */
    val pinFlow: Flow<String> =
        context.dataStore.data.map { preferences -> preferences[PreferenceKeys.pinKey] ?: "" }

    val rolesFlow: Flow<String> =
        context.dataStore.data.map { preferences -> preferences[PreferenceKeys.groupRolesKey] ?: "" }

    init {
        // Reads the data flow once after the flows are set up; the result is not used.
        context.dataStore.data
    }

    suspend fun savePin(pin: String) {
        this.context.dataStore.edit { preferences -> preferences[PreferenceKeys.pinKey] = pin }
    }

    suspend fun saveGroupRoles(memberRoleCpsCode: String) {
        this.context.dataStore.edit { preferences -> preferences[PreferenceKeys.groupRolesKey] = memberRoleCpsCode }
    }

    /**
     * The group code is written under its own key, but no flow here reads it back.
     */
    suspend fun saveGroupCode(groupCode: String) {
        this.context.dataStore.edit { preferences -> preferences[PreferenceKeys.gCodeKey] = groupCode }
    }
}
