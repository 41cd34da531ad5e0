package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

/** The app preferences store's contents, each time they change. */
class StatePreferenceFlow(
    data: Flow<Preferences>,
    mode: Int,
) : Flow<Preferences> by data
