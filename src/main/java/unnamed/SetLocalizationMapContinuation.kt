/*
 * Edits user preferences with a new localization. It writes the language of setting and the
 * localization map as JSON. It then passes the map to the localization settings as headers and
 * switches their locale to the language resolved from the stored value. invoke creates a copy
 * bound to the given MutablePreferences and runs it straight away.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

/**
 * Preferences edit of [UserPreferencesStore.writeValues]: stores the language and the
 * remote localization map, then applies the headers and the resolved locale.
 */
class SetLocalizationMapContinuation(
    val dataStore: LocaleDataStore,
    val setting: EntryCategory,
    val localizationMap: Map<String, String>,
    completion: Continuation<SetLocalizationMapContinuation>?,
) : SuspendLambda(2, completion as Continuation<Any?>?), (Any?, Any?) -> Any? {
    var preferences: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = SetLocalizationMapContinuation(
            dataStore, setting, localizationMap,
            completion as Continuation<SetLocalizationMapContinuation>,
        )
        continuation.preferences = value
        return continuation
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = (create(
        p1 as MutablePreferences,
        p2 as Continuation<*>
    ) as SetLocalizationMapContinuation).invokeSuspend(kotlin.Result.success(Unit))

    public override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        result.throwOnFailure()
        val preferences = this.preferences as MutablePreferences
        try {
            preferences[stringPreferencesKey("language")] = setting.language
            val remoteLocalizationKey = stringPreferencesKey("remote_localization")
            // The map is encoded with a nullable String value serializer, so a map of "en" to
            // "Hello" is stored as the JSON text {"en":"Hello"} under remote_localization.
            preferences[remoteLocalizationKey] = JsonDefaults.json.encodeToString(
                MapSerializer(String.serializer(), String.serializer().nullable),
                localizationMap,
            )
            // Reads back the value just written in this same edit, so it equals setting.language.
            val language = preferences[stringPreferencesKey("language")]
            val localizationSettings = dataStore.localizationSettings
            // Headers are applied before the locale, so a failure in resolveLanguage or
            // applyLocale still leaves the headers applied.
            localizationSettings.applyHeaders(localizationMap)
            localizationSettings.applyLocale(Locale.forLanguageTag(dataStore.resolveLanguage(language).code))
        } catch (e: Throwable) {
            // Failures are ignored; whatever was written so far stays.
        }
        return Unit
    }
}
