/*
 * EventNodeBase subclass whose pointer input handling runs one ScopedPointerBlock. That block is
 * built from a press continuation, a click lambda and a PressScopeImpl wrapped around the given
 * scope.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

open class MultiEventNode(
    inputHandler: InputHandler?,
    layoutFactory: LayoutFactory?,
    enabled: Boolean,
    label: String?,
    buttonType: ButtonType?,
    onClick: ResultSupplier<Unit>?,
) : EventNodeBase(
    inputHandler,
    layoutFactory,
    enabled,
    label,
    buttonType,
    onClick
) {

    // Unreachable constructor: always fails with a NullPointerException.
    constructor() : this(throw NullPointerException(), null, false, null, null, null)

    /**
     * This is final, so subclasses keep this handling.
     */
    final override fun awaitPointerInput(scope: PointerInputScope, continuation: SuspendContinuation): Any? {
        val pressLambda = ClickPointerInputContinuation(this, null)
        val clickLambda = NodeClickLambda(this, 0)
        val gestureDefaults = GestureDefaults.Companion
        val pressScope = PressScopeImpl(scope)

        val outcome = runScoped(
            ScopedPointerBlock(
                scope, pressLambda, clickLambda, pressScope, null
            ),
            continuation
        )
        // COROUTINE_SUSPENDED is passed through so the caller suspends, and any other outcome
        // becomes Unit.
        return if (outcome === COROUTINE_SUSPENDED) outcome else Unit
    }

}
