package unnamed

import android.content.Context

class UserPinCodeStorage(
    val context: Context
) {
    val pinCodePreference: SingletonDataStore<StoredPreferences> = PreferenceStores.named("user_pin_code")
    /**
     * Uses the context passed in, not the constructor's context field.
     */
    fun getPinCodeStore(context: Context): DataStoreHolder<StoredPreferences> {
        return pinCodePreference.getInstance(context)
    }
}
