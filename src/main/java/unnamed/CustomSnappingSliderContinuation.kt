/*
 * Runs the pointer input of a snapping slider as a suspendable body with two states. On the first
 * run it builds two gesture handlers from the captured slider values and hands them, with the
 * pointer scope, to a scoped gesture block. A later resume only rethrows any failure. invoke
 * passes the captured values unchanged through create into a fresh instance before running it.
 */
package unnamed

/**
 * Coroutine body of the snapping slider's pointer input handling.
 */
@CoroutineDebugInfo(
	c = "com.example.bundle.core.ui.element.slider.AppSliderKt\$CustomSnappingSlider\$1\$1\$1",
	f = "AppSlider.kt",
	l = [197],
	m = "invokeSuspend"
)
class CustomSnappingSliderContinuation(
	@JvmField val snapOffset: Float,
	@JvmField val initialPage: Int,
	@JvmField val pageCount: Int,
	@JvmField val pageSize: Int,
	@JvmField val onPageSelected: (Int) -> Unit,
	@JvmField val pagerState: BoundsTarget,
	@JvmField val scrollState: IntState,
	completion: Continuation2<*>?
): SuspendBlock(2, completion), (PointerScope, Continuation2<*>) -> Any? {
	@JvmField
	var label: Int = 0
	@JvmField
	var scope: Any? = null

	override fun create(value: Any?, completion: Continuation2<*>?): Continuation2<Unit> {
		val continuation = CustomSnappingSliderContinuation(
			snapOffset = snapOffset,
			initialPage = initialPage,
			pageCount = pageCount,
			pageSize = pageSize,
			onPageSelected = onPageSelected,
			pagerState = pagerState,
			scrollState = scrollState,
			completion
		)
		// The pointer scope given to invoke is kept here so invokeSuspend can read it on its first
		// run.
		continuation.scope = value

		@Suppress("UNCHECKED_CAST")
		return continuation as Continuation2<Unit>
	}

	override fun invoke(p1: PointerScope, p2: Continuation2<*>): Any? {
		return (create(
			value = p1,
			completion = p2,
		) as CustomSnappingSliderContinuation).invokeSuspend(Unit)
	}

	override fun invokeSuspend(result: Any?): Any? {
		val coroutineSuspended = CoroutineMarker.COROUTINE_SUSPENDED
		val state = label
		if (state != 0) {
			if (state != 1) {
				// A label other than 0 or 1 means the body was resumed without first being
				// started.
				throw IllegalStateException(
					"call to 'resume' before 'invoke' with coroutine"
				)
			}
			ResultChecks.throwOnFailure(result)
		} else {
			ResultChecks.throwOnFailure(result)
			val pointerScope = scope as PointerScope
			val dragHandle = DragHandle(snapOffset, initialPage, pageCount, pageSize, onPageSelected, pagerState, scrollState)
			val scrollDrag = ScrollDrag(snapOffset, initialPage, pageCount, pageSize, onPageSelected, pagerState, scrollState)
			// The label is set before the scoped block runs, so if that block suspends, the resume
			// enters the state-1 branch instead of starting the gestures again.
			label = 1
			val obj = CoroutineScopes.runScoped(
				SliderGestureBlock(pointerScope, dragHandle, scrollDrag, null),
				this
			)
			// Only the suspension marker returns early; any other result ends the body with Unit.
			if ((if (obj != coroutineSuspended) Unit else obj) == coroutineSuspended) {
				return coroutineSuspended
			}
		}
		return Unit
	}
}
