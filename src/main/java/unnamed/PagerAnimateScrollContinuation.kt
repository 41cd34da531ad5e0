package unnamed

class PagerAnimateScrollContinuation(
    val pager: PagerState,
    completion: Continuation2<*>?
) : Continuation3(completion) {

    var cachedState: PagerState? = null
    var animation: Transformer? = null
    /**
     * Page and offset are kept across suspensions so animateScrollToPage can resume the same
     * scroll.
     */
    var page: Int = 0
    var offset: Float = 0f
    var result: Any? = null
    var state: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Flags the call as resumed so animateScrollToPage continues from the saved state.
        state = state or Int.MIN_VALUE
        return pager.animateScrollToPage(0, 0f, null, this)
    }
}
