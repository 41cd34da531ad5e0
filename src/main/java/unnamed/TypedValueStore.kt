/*
 * Holds TypedValue objects keyed by int; clear() runs under this instance's lock.
 */
package unnamed

import android.util.TypedValue

class TypedValueStore {

    val typedValues = IntHashMap<TypedValue>()

    @Synchronized
    fun clear() {
        typedValues.clear()
    }
}
