/*
 * Suspend lambda, run with a PreferencesEditor, that writes or removes one settings key and then
 * passes the editor to SettingsCache.applyPreferences. It never suspends. create copies newValue,
 * key and cache and stores the editor in scope.
 */
package unnamed

@DebugMetadata(
    f = "SettingsCache.kt",
    l = [],
    m = "invokeSuspend",
    c = "com.google.firebase.sessions.settings.SettingsCache\$updateConfigValue\$2"
)
internal class UpdateConfigValueContinuation2(
    private val newValue: Any?,
    private val key: Preferences.Key<Any>,
    private val cache: SettingsCache,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {

    private var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val key = this.key
        val cache = this.cache
        @Suppress("UNCHECKED_CAST")
        val continuation = UpdateConfigValueContinuation2(newValue, key, cache, completion as Continuation<Any?>)
        continuation.scope = value
        return continuation
    }

    override operator fun invoke(p1: Any?, p2: Any?): Any =
        (create(p1 as PreferencesEditor, p2 as Continuation<*>) as UpdateConfigValueContinuation2).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any {
        ExceptionWrappers.unwrapAndThrow(result)
        val scope = this.scope as PreferencesEditor
        val key = this.key
        val newValue = this.newValue

        // A null newValue removes the key rather than storing null.
        if (newValue != null) {
            scope.put(key, newValue)
        } else {
            // Called before values is edited directly.
            scope.ensureMutable()
            scope.values.remove(key)
        }

        // Runs after either branch, so the cache receives the editor with the key already written
        // or removed.
        SettingsCache.applyPreferences(this.cache, scope)
        return Unit
    }
}
