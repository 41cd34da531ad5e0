/*
 * Holds reflected classes and methods so an in-app product query can be built entirely through
 * reflection. queryInAppDetails chains four reflective calls, each feeding its result into the
 * next, and stops with null when any step yields null. A Throwable goes to CrashGuard with this
 * object as the key, and objects listed in CrashGuard.disabledObjects return null at once. The
 * companion keeps a shared instance and an initialized flag.
 */
package unnamed

import java.lang.reflect.Method
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

internal class BillingReflection(builderClass: Class<*>, clientClass: Class<*>, newBuilderMethod: Method,
    queryMethod: Method, queryDetailsMethod: Method, getResponseMethod: Method?) {
    val builderClass: Class<*>
    val clientClass: Class<*>
    val newBuilderMethod: Method
    val queryMethod: Method
    val queryDetailsMethod: Method
    val getResponseMethod: Method?

    init {
        this.builderClass = builderClass
        this.clientClass = clientClass
        this.newBuilderMethod = newBuilderMethod
        this.queryMethod = queryMethod
        this.queryDetailsMethod = queryDetailsMethod
        this.getResponseMethod = getResponseMethod
    }

    /**
     * Returns the result of the last call, or null. For example, if the queryMethod call returns
     * null, queryDetailsMethod and getResponseMethod never run.
     */
    fun queryInAppDetails(list: ArrayList<*>?): Any? {
        if (CrashGuard.disabledObjects.contains(this)) return null
        try {
            val initState = BillingReflectionUtils.initState
            val cls = clientClass
            val builder = BillingReflectionUtils.invokeMethod(
                builderClass,
                null,
                newBuilderMethod
            ) ?: return null
            // The builder from newBuilderMethod receives the product type string "inapp" before
            // the list is added.
            val typedBuilder = BillingReflectionUtils.invokeMethod(
                cls,
                builder,
                queryMethod,
                "inapp"
            ) ?: return null
            val listBuilder = BillingReflectionUtils.invokeMethod(
                cls,
                typedBuilder,
                queryDetailsMethod,
                list
            ) ?: return null
            // getResponseMethod may be null and is passed on as it is.
            return BillingReflectionUtils.invokeMethod(
                cls,
                listBuilder,
                getResponseMethod
            )
        } catch (th: Throwable) {
            CrashGuard.handleThrowable(this, th)
        }
        return null
    }

    companion object {
        @JvmStatic
        var instance: BillingReflection? = null
        val initialized: AtomicBoolean = AtomicBoolean(false)
    }
}
