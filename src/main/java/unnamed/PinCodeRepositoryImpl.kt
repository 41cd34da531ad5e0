package unnamed

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/** The user's PIN code, kept in the "user_pin_code" store under "pin_code"; null while none is set. */
class PinCodeRepositoryImpl(private val storage: UserPinCodeStorage) {

    private val store get() = storage.getPinCodeStore(storage.context)

    fun observePinCode(): Flow<String?> = store.data.map { it[PIN_CODE_KEY] }

    suspend fun setPinCode(pinCode: String) {
        store.edit { it[PIN_CODE_KEY] = pinCode }
    }

    /** True when [pinCode] is the stored PIN. */
    suspend fun checkPinCode(pinCode: String?): Boolean {
        val stored = observePinCode().first()
        return stored != null && stored == pinCode
    }

    companion object {
        private val PIN_CODE_KEY = stringPreferencesKey("pin_code")
    }
}
