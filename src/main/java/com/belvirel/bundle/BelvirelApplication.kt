package com.belvirel.bundle

import android.os.Build
import androidx.work.Configuration
import com.google.android.gms.tasks.TaskCompletionSource
import javax.inject.Inject
import unnamed.AppInitializer
import unnamed.AppLogTree
import unnamed.AppWorkerFactory
import unnamed.BitmapDecoder
import unnamed.CachingMode
import unnamed.CrashReporter
import unnamed.CrashlyticsFacade
import unnamed.DecoderRegistry
import unnamed.ExifPolicy
import unnamed.FirebaseRegistry
import unnamed.ImageLoaders
import unnamed.InjectedApplication
import unnamed.LazyValue
import unnamed.LegacyAnimatedDecoder
import unnamed.Logging
import unnamed.MemoryCacheInitializer
import unnamed.ModernAnimatedDecoder
import unnamed.PictureLoader
import unnamed.RequestDefaults

class BelvirelApplication : InjectedApplication(), Configuration.Provider {

    /**
     * Built on every read from the injected workerFactory, so WorkManager must not ask for it
     * before injection has run.
     */
    override val workManagerConfiguration: Configuration get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    override fun onCreate() {
        super.onCreate()

        // Must run before the getInstance lookup below; the null check turns a missing Crashlytics
        // component into an immediate startup failure.
        FirebaseRegistry.initialize(this)
        val crashlytics = FirebaseRegistry.getInstance().get(CrashlyticsFacade::class.java)
            ?: throw NullPointerException("FirebaseCrashlytics component is not present.")

        // Turns crash collection on and stores the choice in preferences
        val arbiter = crashlytics.core.arbiter
        synchronized(arbiter) {
            // Clears the manifest flag so the value written here, not the manifest setting,
            // decides collection from now on.
            arbiter.setFromManifest = false
            arbiter.collectionEnabled = true
            val editor = arbiter.preferences.edit()
            // Persisting the flag keeps collection enabled on later launches even before this
            // block runs again.
            editor.putBoolean("firebase_crashlytics_collection_enabled", true)
            editor.apply()
            // A TaskCompletionSource completes only once. When collection is on, the waiting task
            // is completed a single time. When it is off but the task already completed, a fresh,
            // incomplete source replaces it so waiters block again.
            synchronized(arbiter.taskLock) {
                if (arbiter.isCollectionEnabled()) {
                    if (!arbiter.taskResolved) {
                        arbiter.enabledTask.trySetResult(null)
                        arbiter.taskResolved = true
                    }
                } else if (arbiter.taskResolved) {
                    arbiter.enabledTask = TaskCompletionSource()
                    arbiter.taskResolved = false
                }
            }
        }

        // Runs after collection is switched on, so the reporter starts with collection already
        // enabled.
        crashReporter.init()
        appInitializer.apply { initialize(); start() }

        val tree: Logging.Tree = AppLogTree()
        // tree is always a new instance, so it can never be the root and this check never throws
        // here.
        if (tree === Logging.root) {
            throw IllegalArgumentException("Cannot plant Timber into itself.")
        }
        synchronized(Logging.trees) {
            Logging.trees.add(tree)
            // The array copy is rebuilt under the same lock, so readers can iterate it without
            // locking while trees change.
            Logging.treeArray = Logging.trees.toTypedArray()
        }

        // Builds the shared loader only once; a loader that is already set is left in place.
        if (ImageLoaders.loader == null) {
            val builder = PictureLoader.Builder(applicationContext)
            builder.memoryCache = LazyValue(MemoryCacheInitializer(this, 0))
            val defaults = builder.defaults
            // Same defaults with disk caching switched on
            builder.defaults = RequestDefaults(
                defaults.interceptorDispatcher,
                defaults.fetcherDispatcher,
                defaults.decoderDispatcher,
                defaults.transformationDispatcher,
                defaults.transitionFactory,
                defaults.precision,
                defaults.bitmapConfig,
                defaults.allowHardware,
                defaults.allowRgb565,
                defaults.placeholder,
                defaults.error,
                defaults.fallback,
                defaults.memoryCaching,
                CachingMode.ENABLED,
                defaults.networkCaching
            )
            val registry = DecoderRegistry.Builder()
            // SDK 28 is Android 9, the first level that gets ModernAnimatedDecoder; older devices
            // fall back to the legacy one.
            if (Build.VERSION.SDK_INT >= 28) {
                registry.decoderFactories.add(ModernAnimatedDecoder.Factory())
            } else {
                registry.decoderFactories.add(LegacyAnimatedDecoder.Factory())
            }
            registry.decoderFactories.add(BitmapDecoder.Factory(4, ExifPolicy.RESPECT_PERFORMANCE))
            builder.components = registry.build()
            ImageLoaders.loader = builder.build()
        }

    }

    @Inject
    lateinit var appInitializer: AppInitializer

    @Inject
    lateinit var workerFactory: AppWorkerFactory

    @Inject
    lateinit var crashReporter: CrashReporter

}
