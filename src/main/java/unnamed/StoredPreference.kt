package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The value stored under [key] in [dataStore], null while none is stored. */
class StoredPreference<T>(
    dataStore: DataStore<Preferences>,
    key: Preferences.Key<T>,
) : Flow<T?> by dataStore.data.map({ it[key] })
