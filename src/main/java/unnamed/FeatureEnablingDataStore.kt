package unnamed

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FeatureEnablingDataStore(context: Context) {

    private val Context.dataStore by B42.y("feature_enabling_preferences")

    val dataStore = context.dataStore
    val KEY_TWO_FA_ENABLED = G42.a<Boolean>("KEY_TWO_FA_ENABLED")
    val KEY_KYC_ENABLED = G42.a<Boolean>("KEY_KYC_ENABLED")

    val twoFaEnabledFlow = StoredPreference(dataStore, KEY_TWO_FA_ENABLED)
    val kycEnabledFlow = StoredPreference(dataStore, KEY_KYC_ENABLED)

    /**
     * Lists the options whose flag is false, with an absent key counted as false, so a fresh store
     * yields both, TWO_FA first.
     */
    val enabledFeatures: Flow<List<SecurityOption>> = dataStore.data
        .map { preferences ->
            val kycEnabled = preferences.b(KEY_KYC_ENABLED) ?: false
            val twoFaEnabled = preferences.b(KEY_TWO_FA_ENABLED) ?: false
            listOfNotNull(
                SecurityOption.TWO_FA.takeIf { !twoFaEnabled },
                SecurityOption.KYC.takeIf { !kycEnabled }
            )
        }
        .v()
}
