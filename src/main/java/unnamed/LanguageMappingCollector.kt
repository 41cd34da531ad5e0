/*
 * Wraps a collector so that each emitted Preferences value is reduced to its "language" string,
 * mapped through LanguageMapper and emitted downstream as T.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class LanguageMappingCollector<T>(
    val downstream: FlowCollector<T>,
    val preferences: LanguageMapper
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not a Preferences throws ClassCastException here.
        value as Preferences

        // A missing key gives null, and that null is passed to map.
        val languagePref = value[stringPreferencesKey("language")]
        val language = preferences.map(languagePref)

        downstream.emit(language as T)
    }
}
