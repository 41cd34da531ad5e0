/*
 * Starts the app: brings up Firebase, forces Crashlytics collection on under the arbiter's locks,
 * starts crash reporting and the app initializer, plants the log tree, then installs one shared
 * Coil image loader. The three injected fields are read from onCreate and from the WorkManager
 * configuration getter, so they must be set before either runs.
 */
package com.belvirel.bundle

import android.os.Build
import androidx.work.Configuration
import coil.Coil
import coil.ImageLoader
import coil.decode.BitmapFactoryDecoder
import coil.decode.ExifOrientationPolicy
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.memory.MemoryCache
import coil.request.CachePolicy
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseApp
import javax.inject.Inject
import timber.log.Timber
import unnamed.AppInitializer
import unnamed.AppLogTree
import unnamed.AppWorkerFactory
import unnamed.CrashReporter
import unnamed.CrashlyticsFacade
import unnamed.InjectedApplication

class BelvirelApplication : InjectedApplication(), Configuration.Provider {

    /**
     * A new Configuration is built on each read, and it reads workerFactory, so reading it before
     * injection throws UninitializedPropertyAccessException.
     */
    override val workManagerConfiguration: Configuration get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    override fun onCreate() {
        super.onCreate()

        FirebaseApp.initializeApp(this)
        // A null lookup means the component is missing, and startup stops with an exception rather
        // than going on without crash reporting.
        val crashlytics = FirebaseApp.getInstance().get(CrashlyticsFacade::class.java)
            ?: throw NullPointerException("FirebaseCrashlytics component is not present.")

        // Turns crash collection on and stores the choice in preferences
        val arbiter = crashlytics.core.arbiter
        synchronized(arbiter) {
            arbiter.setFromManifest = false
            arbiter.collectionEnabled = true
            val editor = arbiter.preferences.edit()
            editor.putBoolean("firebase_crashlytics_collection_enabled", true)
            editor.apply()
            // The inner lock keeps enabledTask and taskResolved consistent: an enabled state
            // completes the task at most once, and a disabled state swaps in a fresh unresolved
            // source.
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

        crashReporter.init()
        // initialize() runs before start() on the same instance.
        appInitializer.apply { initialize(); start() }

        Timber.plant(AppLogTree())

        // Sets the shared loader that Coil hands out to every image request.
        Coil.setImageLoader(
            ImageLoader.Builder(applicationContext)
                .memoryCache { MemoryCache.Builder(this).build() }
                // Same defaults with disk caching switched on
                .diskCachePolicy(CachePolicy.ENABLED)
                .components {
                    // SDK 28 is Android 9, the first level that gets ImageDecoderDecoder; older
                    // devices fall back to GifDecoder.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        add(ImageDecoderDecoder.Factory())
                    } else {
                        add(GifDecoder.Factory())
                    }
                    // Coil tries decoders in the order added, so animated images reach the decoder
                    // above first; this one allows at most 4 parallel decodes.
                    add(BitmapFactoryDecoder.Factory(4, ExifOrientationPolicy.RESPECT_PERFORMANCE))
                }
                .build()
        )

    }

    @Inject
    lateinit var appInitializer: AppInitializer

    @Inject
    lateinit var workerFactory: AppWorkerFactory

    @Inject
    lateinit var crashReporter: CrashReporter

}
