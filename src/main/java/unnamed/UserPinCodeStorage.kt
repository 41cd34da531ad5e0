/*
 * Gives access to a Preferences DataStore kept under the name user_pin_code, through the
 * preferencesDataStore property delegate.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlin.properties.ReadOnlyProperty

class UserPinCodeStorage(
    val context: Context
) {
    val pinCodePreference: ReadOnlyProperty<Context, DataStore<Preferences>> = preferencesDataStore("user_pin_code")
    fun getPinCodeStore(context: Context): DataStore<Preferences> {
        // Uses the context argument rather than the constructor's. The property reference only
        // fills the property parameter of getValue.
        return pinCodePreference.getValue(context, UserPinCodeStorage::pinCodePreference)
    }
}
