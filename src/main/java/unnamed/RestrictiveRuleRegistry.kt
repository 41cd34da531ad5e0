package unnamed

import android.util.Log
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Holds the restrictive parameter rules read from the app settings.
 */
object RestrictiveRuleRegistry {
    val className: String? = RestrictiveRuleRegistry::class.java.canonicalName
    var initialized = false
    val rules = ArrayList<RestrictiveRule>()
    val processEventNames = CopyOnWriteArraySet<String>()

    /**
     * Returns the matched rule type for a given event name and parameter name.
     *
     * The method checks if a rule exists for the given `eventName` that contains the specified `paramName`.
     *
     * @param eventName The event name to look for.
     * @param paramName The parameter name to check.
     * @return The matched value from the rule's params, or `null` if no match found.
     */
    fun getMatchedRuleType(eventName: String?, paramName: String?): String? {
        // Once ErrorReporter has disabled this object, every lookup returns null.
        if (ErrorReporter.disabled.contains(this)) {
            return null
        }

        try {
            // Walks a snapshot, so a reload that clears and refills rules mid-lookup does not
            // change the list being iterated.
            val localRules = ArrayList(rules)

            for (rule in localRules) {
                if (eventName == rule.eventName) {
                    // Rules added by reloadRules always have params set before they are added.
                    val params = rule.params!!
                    for (key in params.keys) {
                        if (paramName == key) {
                            return params[key]
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.w(className, "getMatchedRuleType failed", e)
        } catch (e: Throwable) {
            // Errors that are not Exceptions go to ErrorReporter instead of the log.
            ErrorReporter.report(this, e)
        }

        return null
    }

    fun reloadRules() {
        if (ErrorReporter.disabled.contains(this)) {
            return
        }

        try {
            val settings = SettingsStore.loadSettings(ContextProvider.getApplicationId(), false) ?: return

            val raw = settings.restrictiveRules
            // A missing or empty setting keeps the previously loaded rules.
            if (raw.isNullOrEmpty()) return

            val loadedRules = JSONObject(raw)

            // Clearing happens only after the JSON parsed, so bad JSON keeps the old rules. A
            // failure inside the loop leaves a partial set.
            rules.clear()
            processEventNames.clear()

            val jsonObjectKeys = loadedRules.keys()
            while (jsonObjectKeys.hasNext()) {
                val key = jsonObjectKeys.next()
                val jsonObject = loadedRules.getJSONObject(key)

                if (jsonObject != null) {
                    val restrictiveParam = jsonObject.optJSONObject("restrictive_param")

                    val rule = RestrictiveRule()
                    rule.eventName = key
                    rule.params = HashMap()

                    // Only events with restrictive_param become rules. An event can still land in
                    // processEventNames without one.
                    if (restrictiveParam != null) {
                        rule.params = JsonUtils.toStringMap(restrictiveParam)
                        rules.add(rule)
                    }

                    // events flagged with process_event_name
                    if (jsonObject.has("process_event_name")) {
                        // The key only has to be present; its value is not read.
                        processEventNames.add(key)
                    }
                }
            }
        } catch (e: Exception) {
            // ignore
        } catch (e: Throwable) {
            ErrorReporter.report(this, e)
        }
    }

    class RestrictiveRule {
        var eventName: String? = null
        var params: HashMap<String?, String?>? = null
    }
}
