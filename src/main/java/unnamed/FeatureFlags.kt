package unnamed

import androidx.datastore.preferences.core.edit

/**
 * Writes the two feature-enabling flags kept in [FeatureEnablingDataStore] (2FA and KYC). A flag
 * that is false, or absent, keeps its feature among the ones still offered to the user.
 */
class FeatureFlags(private val featureDataStore: FeatureEnablingDataStore) {

    suspend fun setTwoFaEnabled(enabled: Boolean) {
        featureDataStore.dataStore.edit { it[featureDataStore.KEY_TWO_FA_ENABLED] = enabled }
    }

    suspend fun setKycEnabled(enabled: Boolean) {
        featureDataStore.dataStore.edit { it[featureDataStore.KEY_KYC_ENABLED] = enabled }
    }
}
