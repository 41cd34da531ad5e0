/*
 * Runs a drag in a new coroutine scope. MutexDragBlock receives the drag scope, the owner's mutex,
 * onDrag and the owner's nested-scroll helper.
 */
package unnamed

class DragCoroutine(
    val owner: NestedDragHandler,
    val dragScope: DraggableScrollState,
    val onDrag: androidx.compose.foundation.gestures.k,
) : suspend (CoroutineScopeHandle) -> Unit {

    override suspend fun invoke(scope: CoroutineScopeHandle) {
        val c0 = owner.mutex
        val b1 = owner.nestedScrollHelper
        ScopeBuilders.coroutineScope(MutexDragBlock(dragScope, c0, onDrag as Function2<*, *, *>, b1, null))
    }
}
