/*
 * Holds one context object whose type depends on the constructor. It is either a
 * ComponentProvider, a service's application context, a HashMap of capacity 3 for counter 2, or
 * shared preferences for any other counter. findHandler collects the components for the key's type
 * and returns the first non-null handler from any HandlerComponent.
 */
package unnamed

import android.app.Service

import java.util.ArrayList
import java.util.HashMap

class ServiceContextResolver : HandlerFinder, ValueHolder {

    val context: Any

    constructor(provider: ComponentProvider) {
        context = provider
    }

    constructor(
        service: Service
    ) {
        Preconditions.checkNotNull(service)
        val applicationContext = service.applicationContext
        Preconditions.checkNotNull(applicationContext)
        context = applicationContext
    }

    override fun findHandler(t: HandlerKey): Handler? {
        // Only instances built from a ComponentProvider pass this cast.
        val container = context as ComponentProvider
        val components = ArrayList<Any?>()
        collectInto(container, t.type, components)

        for (component in components) {
            if (component is HandlerComponent) {
                val handler = component.handler().findHandler(t)
                if (handler != null) return handler
            }
        }

        return null
    }

    constructor(counter: Int) {
        context = when (counter) {
            // Only 2 selects the map; every other value, including 0 or negatives, reads shared
            // preferences.
            2 -> HashMap<Any?, Any?>(3)
            else -> FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0)
        }
    }
}
