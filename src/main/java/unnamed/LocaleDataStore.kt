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

    /** The language stored under [code], or the first language the app has for none or an unknown code. */
    fun toLanguage(code: String?): Language = Language.entries.firstOrNull { it.code == code } ?: Language.entries.first()

    /** The language stored under [code], or the first language the app has when there is none. */
    fun resolveLanguage(code: String?): Language = toLanguage(code)

    companion object
}
