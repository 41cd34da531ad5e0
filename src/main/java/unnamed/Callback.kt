/*
 * A coroutine context element whose enterContext returns a String and whose exitContext receives a
 * state.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface Callback<in T> : CoroutineContext.Element {
    fun exitContext(state: Any?)

    fun enterContext(context: CoroutineContext): String
}
