package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

private val Context.userPreferences: DataStore<Preferences> by preferencesDataStore(name = "user_preferences")

/**
 * The app's preferences store (theme, language, remote localization, device token) and the
 * localization settings a language change is applied to.
 */
class LocaleDataStore(
    val context: Context,
    val localizationSettings: LocalizationSettings,
) {
    fun preferencesStore(context: Context): DataStore<Preferences> = context.userPreferences

    companion object
}
