package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * Singleton provider for data store instances.
 * Provides a thread-safe single instance built with the application context.
 *
 * @param name - Name of the data store
 * @param serializer - Optional handler, a default one is used when null
 * @param produceFile - Migration configuration factory
 * @param scope - Coroutine scope for data operations
 */
class SingletonDataStore(
    val name: String,
    val serializer: FunctionReader<StoredPreferences>?,
    val produceFile: (Context) -> List<MigrationHolder<StoredPreferences>>,
    val scope: CoroutineScope
) {
    /**
     * Volatile lets the unlocked read on the fast path see a fully built store.
     */
    @Volatile
    var instance: PreferencesStore? = null
    val lock = Any()

    fun getInstance(context: Context): PreferencesStore {
        // The first check skips the lock once a store exists.
        return instance ?: synchronized(lock) {
            // The second check inside the lock means only the first caller builds the store and
            // calls produceFile.
            instance ?: run {
                // Uses the application context, so the store never keeps the caller's context.
                val applicationContext = context.applicationContext
                // Вызываем фабрику функций, чтобы получить список миграций
                val migrations = produceFile(applicationContext)
                
                val storeBuilder = StoreBuilder(
                    StateHolder7(PreferencesCodec, PreferencesFileSupplier(ContextLookupFunction(applicationContext, this))),
                    listOf(MigrationsInitializer(migrations, null)),
                    serializer ?: NavigationUtils(3),
                    scope
                )
                // Assigned while the lock is held, so later callers return this same instance.
                PreferencesStore(PreferencesStore(storeBuilder)).also { instance = it }
            }
        }
    }
}
