package unnamed

import androidx.datastore.preferences.core.edit

/**
 * Each call looks the store up again through preferencesStore(context). Every getter returns a new
 * wrapper around the data flow.
 */
class DataStoreWrapper(
    private val dataStore: PreferencesStorage
): StateHolder2 {

    /**
     * Only the root and settings flows also receive the storage object.
     */
    override fun getRoot(): RootPreferenceFlow {
        return RootPreferenceFlow(
            dataStore.preferencesStore(dataStore.context).data,
            dataStore
        )
    }

    override fun getConfig(): ConfigPreferenceFlow {
        return ConfigPreferenceFlow(
            dataStore.preferencesStore(dataStore.context).data
        )
    }

    override fun getState(): StatePreferenceFlow {
        return StatePreferenceFlow(
            dataStore.preferencesStore(dataStore.context).data,
            1
        )
    }

    override fun getStore(): StorePreferenceFlow {
        return StorePreferenceFlow(
            dataStore.preferencesStore(dataStore.context).data,
            1
        )
    }

    override fun getSettings(): SettingsPreferenceFlow {
        return SettingsPreferenceFlow(
            dataStore.preferencesStore(dataStore.context).data,
            dataStore,
            1
        )
    }

    /**
     * Each write runs one DataStore edit transaction and suspends until that edit completes.
     */
    override suspend fun updateFlag(
        flag: Boolean
    ) {
        dataStore.preferencesStore(dataStore.context).edit(UpdateFlagEdit(flag))
    }

    override suspend fun setEnabled(
        enabled: Boolean
    ) {
        dataStore.preferencesStore(dataStore.context).edit(EnabledEdit(enabled))
    }

    override suspend fun sendRequest(
        request: ThemeMode
    ) {
        dataStore.preferencesStore(dataStore.context).edit(ThemeModeEdit(request))
    }

    override suspend fun writeValues(
        entries: EntryCategory,
        handler: Map<*, *>
    ) {
        dataStore.preferencesStore(dataStore.context).edit(ValuesEdit(dataStore, entries, handler))
    }

    /**
     * Despite the name, this runs an edit transaction with PreferencesEdit(2) and returns nothing.
     */
    override suspend fun readValue() {
        dataStore.preferencesStore(dataStore.context).edit(PreferencesEdit(2))
    }

    override suspend fun fetchItem(
        id: String
    ) {
        dataStore.preferencesStore(dataStore.context).edit(ItemIdEdit(id))
    }

}
