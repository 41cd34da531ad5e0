/*
 * Stores two boolean feature flags in a preferences DataStore and hands each flag to a
 * StoredPreference. From the same data it derives a stream of the security options that are not
 * yet enabled. distinctUntilChanged stops writes that leave that list unchanged from emitting
 * again.
 */
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class FeatureEnablingDataStore(context: Context) {

    private val Context.dataStore by preferencesDataStore("feature_enabling_preferences")

    val dataStore = context.dataStore
    val KEY_TWO_FA_ENABLED = booleanPreferencesKey("KEY_TWO_FA_ENABLED")
    val KEY_KYC_ENABLED = booleanPreferencesKey("KEY_KYC_ENABLED")

    val twoFaEnabledFlow = StoredPreference(dataStore, KEY_TWO_FA_ENABLED)
    val kycEnabledFlow = StoredPreference(dataStore, KEY_KYC_ENABLED)

    val enabledFeatures: Flow<List<SecurityOption>> = dataStore.data
        .map { preferences ->
            val kycEnabled = preferences[KEY_KYC_ENABLED] ?: false
            val twoFaEnabled = preferences[KEY_TWO_FA_ENABLED] ?: false
            // An unset flag counts as false, so with nothing stored the list is [TWO_FA, KYC], and
            // with only KYC true it is [TWO_FA].
            listOfNotNull(
                SecurityOption.TWO_FA.takeIf { !twoFaEnabled },
                SecurityOption.KYC.takeIf { !kycEnabled }
            )
        }
        .distinctUntilChanged()
}
