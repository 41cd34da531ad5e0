/*
 * Records analytics events and keeps a per-key history of hashed parameter values. logEvent
 * forwards a bundle to the wrapped EventLoggerImpl only once SdkStatus reports initialization.
 * ParamsCollector.collectParams initializes ParamStore on first use, normalizes, trims and hashes
 * each value, and merges it into ParamStore.hashedParams as a comma-joined list. The whole map is
 * then serialized to JSON and saved by a SaveParamsTask on the executor from ContextProvider.
 */
package unnamed

import android.os.Bundle
import java.util.HashMap

class AnalyticsLogger(val logger: EventLoggerImpl) {

    fun logEvent(parameters: Bundle, eventName: String) {
        val contextProvider = ContextProvider
        // Before initialization the event is dropped, not queued.
        if (SdkStatus.isInitialized())
            logger.send(parameters, eventName)
    }

    class ParamsCollector {
        companion object {
            fun collectParams(params: HashMap<String, String>) {
                val store = ParamStore
                // Returns at once when ParamStore is in ErrorReporter's disabled set.
                if (ErrorReporter.disabled.contains(ParamStore::class.java)) {
                    return@collectParams
                }
                try {
                    if (!ParamStore.initialized.get()) {
                        store.initialize()
                    }
                    var paramList: String
                    for ((key, value) in params) {
                        // Value is trimmed of leading and trailing characters up to space,
                        // normalized with its key, then hashed, so only hashes are stored.
                        paramList = store.normalize(key, value.trim { it <= ' ' })
                        paramList = JsonUtils.hash(paramList)
                        val existingParams = ParamStore.hashedParams
                        if (existingParams.containsKey(key)) {
                            val existingValues = (existingParams[key]?.split(",")?.toTypedArray() ?: emptyArray())
                            val updatedValues = StringBuilder()
                            val uniqueValues = existingValues.toMutableSet()
                            // A value already in the list is skipped, so it is neither appended
                            // nor moved.
                            if (uniqueValues.contains(paramList)) {
                                continue
                            }
                            if (existingValues.isEmpty()) {
                                updatedValues.append(paramList)
                            } else if (existingValues.size >= 5) {
                                // keep only the newest values: drop the oldest one
                                for (i in 1 until 5) {
                                    updatedValues.append(existingValues[i]).append(",")
                                }
                                updatedValues.append(paramList)
                                uniqueValues.remove(existingValues[0])
                            } else {
                                updatedValues.append(existingParams[key])
                                        .append(",").append(paramList)
                            }
                            existingParams[key] = updatedValues.toString()
                        } else {
                            existingParams[key] = paramList
                        }
                    }
                    // The full map, not just the changed keys, is serialized for saving.
                    paramList = JsonUtils.toJson(existingParams)
                    if (ErrorReporter.disabled.contains(store)) {
                        return@collectParams
                    }
                    try {
                        val executorService = ContextProvider.getExecutor()
                        executorService.execute(SaveParamsTask(paramList))
                    } catch (t: Throwable) {
                        // A failure to schedule the save is reported against the store, not
                        // rethrown.
                        ErrorReporter.handleThrowable(store, t)
                    }
                } catch (t: Throwable) {
                    ErrorReporter.handleThrowable(ParamStore::class.java, t)
                }
            }
        }
    }
}
