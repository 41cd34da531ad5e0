/*
 * Pairs a resource id and flags with a predicate over Resources.
 */
package unnamed

import android.content.res.Resources

class ResourceFilter(val resId: Int, val flags: Int, val predicate: (Resources) -> Boolean) {

    class Placeholder
}
