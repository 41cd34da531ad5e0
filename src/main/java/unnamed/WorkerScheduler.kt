package unnamed

import android.content.Context
import androidx.work.WorkManager

/** The app's WorkManager, taken when first used (the application configures it at start). */
class WorkerScheduler(context: Context) {
    val workManager: Lazy<WorkManager> = lazy { WorkManager.getInstance(context) }
}
