/*
 * Keeps the event names that the suggested-events setting marks for production or for prediction.
 * It uses them to decide, for each resumed activity, whether ActivityLayoutWatcher attaches to it
 * or detaches from it. checkPredictionModel reads the settings and fills both sets through
 * parseProductionEvents. It then initializes FeatureExtractor from the prediction rule file and
 * replays onActivityResumed for the current activity. initializeAsync only schedules
 * IndexedRunnable(1) on the shared executor. Every entry point returns at once when ErrorReporter
 * lists this object as disabled.
 */
package unnamed

import android.app.Activity
import java.lang.ref.Reference
import java.util.LinkedHashSet
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

object AppEventPredictionManager {
    /**
     * Read by onActivityResumed; while it is false, every resumed activity is detached.
     */
    @JvmField
    val isInitialized = AtomicBoolean(false)

    /**
     * Keeps insertion order and drops duplicates. parseProductionEvents only adds to it, so names
     * from earlier settings stay.
     */
    @JvmField
    val productionEvents = LinkedHashSet<String>()

    @JvmField
    val eligibleForPredictionEvents = LinkedHashSet<String>()

    @JvmStatic
    @Synchronized
    fun initializeAsync() {
        if (ErrorReporter.disabledClasses.contains(AppEventPredictionManager::class.java)) return
        try
        {
            // The work runs asynchronously, so the caller returns before it starts. If the
            // submission throws, the error is reported rather than rethrown.
            ContextProvider.executor().execute(IndexedRunnable(1))
        }
        catch (throwable: Throwable)
        {
            ErrorReporter.report(AppEventPredictionManager::class.java, throwable)
        }
    }

    @JvmStatic
    fun onActivityResumed(activity: Activity) {
        val disabledClasses = ErrorReporter.disabledClasses
        if (disabledClasses.contains(AppEventPredictionManager::class.java)) return
        try
        {
            if (isInitialized.get())
            {
                var isEnabled = false
                // FeatureExtractor can be disabled on its own. In that case, or if reading its
                // flag throws, isEnabled stays false and the activity is detached.
                if (!disabledClasses.contains(FeatureExtractor::class.java))
                {
                    try
                    {
                        isEnabled = FeatureExtractor.isInitialized
                    }
                    catch (throwable: Throwable)
                    {
                        ErrorReporter.report(FeatureExtractor::class.java, throwable)
                    }
                }
                // Attaching needs a ready extractor and at least one event name in either set.
                if (isEnabled && (productionEvents.isNotEmpty() || eligibleForPredictionEvents.isNotEmpty()))
                {
                    ActivityLayoutWatcher.Registry.attach(activity)
                    return
                }
            }
            ActivityLayoutWatcher.Registry.detach(activity)
        }
        catch (e: Exception) {
        }
        catch (throwable: Throwable)
        {
            // The Exception clause above catches first, so only Errors and other throwables that
            // are not Exceptions are reported here.
            ErrorReporter.report(AppEventPredictionManager::class.java, throwable)
        }
    }

    fun checkPredictionModel() {
        if (ErrorReporter.disabledClasses.contains(this)) return
        try
        {
            // Stops without changes when there are no settings or no suggested-events entry.
            val settings = AppSettingsManager.querySettings(ContextProvider.applicationId(), false) ?: return
            val rawSetting = settings.suggestedEventsSetting ?: return
            parseProductionEvents(rawSetting)
            if (productionEvents.isNotEmpty() || eligibleForPredictionEvents.isNotEmpty())
            {
                // Without a rule file, the events stay parsed but FeatureExtractor is not
                // initialized.
                val ruleFile = PredictionModelManager.getRuleFile(PredictionModelManager.ModelTask.MTML_APP_EVENT_PREDICTION) ?: return
                FeatureExtractor.initialize(ruleFile)
                val activityRef: Reference<*>? = ActivityTracker.currentActivity
                // The reference may already be cleared, which leaves activity null and skips the
                // replay.
                val activity = if (activityRef != null) activityRef.get() as Activity? else null
                if (activity != null)
                {
                    onActivityResumed(activity)
                }
            }
        }
        catch (e: Exception) {
        }
        catch (throwable: Throwable) {
            ErrorReporter.report(this, throwable)
        }
    }

    fun parseProductionEvents(json: String) {
        if (ErrorReporter.disabledClasses.contains(this)) return
        try 
        {
            // For example, {"production_events":["a","a"]} adds a once and leaves the other set
            // untouched. A parse or type error ends the method silently and keeps any names
            // already added.
            val jsonObject = JSONObject(json)
            if (jsonObject.has("production_events")) {
                val eventsArray = jsonObject.getJSONArray("production_events")
                for (i in 0..<eventsArray.length()) {
                    productionEvents.add(eventsArray.getString(i))
                }
            }
            if (jsonObject.has("eligible_for_prediction_events")) {
                val eventsArray = jsonObject.getJSONArray("eligible_for_prediction_events")
                for (i in 0..<eventsArray.length()) {
                    eligibleForPredictionEvents.add(eventsArray.getString(i))
                }
            }
        }
        catch (e: Exception) {
        }
        catch (throwable: Throwable) {
            ErrorReporter.report(this, throwable)
        }
    }

}
