// Stand-in for the hosted crash-report service (Firebase Crashlytics), which the app reaches under
// the renamed name CrashlyticsFacade through FirebaseApp.get. It keeps only the collection switch
// the application turns on (core.arbiter); nothing is recorded or sent anywhere.
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.google.android.gms.tasks.TaskCompletionSource

class CrashlyticsFacade(context: Context) {

    @JvmField
    val core = Core(context)

    class Core(context: Context) {
        @JvmField
        val arbiter = DataCollectionArbiter(context)
    }

    /**
     * Holds whether crash collection is on: an explicit value when one was set, else the stored
     * preference, else on.
     */
    class DataCollectionArbiter(context: Context) {
        @JvmField
        val preferences: SharedPreferences =
            context.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE)

        @JvmField
        var setFromManifest = false

        @JvmField
        var collectionEnabled: Boolean? = null

        @JvmField
        val taskLock = Any()

        @JvmField
        var enabledTask = TaskCompletionSource<Void?>()

        @JvmField
        var taskResolved = false

        fun isCollectionEnabled(): Boolean =
            collectionEnabled ?: preferences.getBoolean("firebase_crashlytics_collection_enabled", true)
    }
}
