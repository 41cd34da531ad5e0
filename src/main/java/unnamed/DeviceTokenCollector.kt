/*
 * For each preferences snapshot, sends its "device_token" string to the delegate, or null when
 * that key is unset.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class DeviceTokenCollector<T>(val delegate: FlowCollector<String?>) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        delegate.emit(value[stringPreferencesKey("device_token")])
    }
}
