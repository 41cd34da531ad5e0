package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class WithdrawalHintCollector<T>(
    private val upstream: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not Preferences throws ClassCastException before anything is emitted.
        val preferences = value as Preferences
        // The hint is shown until the preference is explicitly stored
        upstream.emit(preferences[booleanPreferencesKey("withdrawal_hint")] ?: true)
    }
}
