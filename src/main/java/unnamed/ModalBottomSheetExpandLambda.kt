/*
 * Suspendable block that settles a bottom sheet's draggable state at SheetPosition.Expanded,
 * starting from that state's last drag velocity. invoke builds a fresh copy bound to the given
 * completion and runs it from the start. invokeSuspend then resumes through label.
 */
package unnamed

@DebugInfo(
    c = "androidx.compose.material3.ModalBottomSheetKt\$ModalBottomSheetContent\$7\$2\$1\$1\$1\$2\$1",
    f = "ModalBottomSheet.kt",
    l = [321],
    m = "invokeSuspend"
)
class ModalBottomSheetExpandLambda(
    @JvmField val sheetState: BottomSheetState,
    completion: ContinuationHandle<in ModalBottomSheetExpandLambda>?
) : SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * 0 before the first step and 1 after it; any other value is rejected when resumed.
     */
    @JvmField
    var label: Int = 0

    /**
     * Each call yields a new instance that shares sheetState, so concurrent runs do not share
     * label.
     */
    override fun create(value: Any?, completion: ContinuationHandle<*>?): ContinuationHandle<Unit> {
        @Suppress("UNCHECKED_CAST")
        return ModalBottomSheetExpandLambda(
            sheetState,
            completion as ContinuationHandle<in ModalBottomSheetExpandLambda>?
        ) as ContinuationHandle<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as ContinuationHandle<*>?) as ModalBottomSheetExpandLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSignal.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                // label is set before the call, so a resume after suspension enters branch 1
                // instead of repeating the move.
                label = 1
                val target = SheetPosition.Expanded
                val draggable = sheetState.draggableState
                val outcome = androidx.compose.material3.internal.a.b(
                    draggable, target, draggable.lastVelocity.currentFloat(), this
                )
                // The suspension marker is passed upward unchanged; any other outcome falls
                // through to return Unit.
                if ((if (outcome !== suspended) Unit else outcome) === suspended) {
                    return suspended
                }
            }
            // On resume, only a failure result is rethrown; the move itself is not repeated.
            1 -> ResultChecks.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
