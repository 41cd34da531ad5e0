/*
 * Holds a value and its transform for a select clause. Every instance has no cancel handler and
 * uses the pass-through result state.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal class ClauseHolder(
    override val value: Any,
    override val transform: Function3<Any, SelectInstance<*>, Any?, Unit>
) : ConvertMarker {
    override val cancelHandler: Function3<SelectInstance<*>, Any?, Any?, Function3<Throwable, Any?, CoroutineContext, Unit>>? = null
    override val state: Function3<Any?, Any?, Any?, Any?> = SelectClauses.PassThroughResult
}
