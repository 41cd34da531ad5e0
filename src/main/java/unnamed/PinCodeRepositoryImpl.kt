package unnamed

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The user's PIN code, kept in the "user_pin_code" store under "pin_code" (null while none is
 * set), and whether biometrics may stand in for it ("is_biometric_enabled").
 */
class PinCodeRepositoryImpl(private val storage: UserPinCodeStorage) {

    private val store get() = storage.getPinCodeStore(storage.context)

    fun observePinCode(): Flow<String?> = store.data.map { it[PIN_CODE_KEY] }

    suspend fun setPinCode(pinCode: String) {
        store.edit { it[PIN_CODE_KEY] = pinCode }
    }

    /** Drops the stored PIN, so none is set until the next one is created. */
    suspend fun clearPinCode() {
        store.edit { it.remove(PIN_CODE_KEY) }
    }

    /** True when [pinCode] is the stored PIN. */
    suspend fun checkPinCode(pinCode: String?): Boolean {
        val stored = observePinCode().first()
        return stored != null && stored == pinCode
    }

    fun observeBiometricEnabled(): Flow<Boolean> = store.data.map { it[BIOMETRIC_ENABLED_KEY] ?: false }

    suspend fun setBiometricEnabled(isEnabled: Boolean) {
        store.edit { it[BIOMETRIC_ENABLED_KEY] = isEnabled }
    }

    companion object {
        private val PIN_CODE_KEY = stringPreferencesKey("pin_code")
        private val BIOMETRIC_ENABLED_KEY = booleanPreferencesKey("is_biometric_enabled")
    }
}
