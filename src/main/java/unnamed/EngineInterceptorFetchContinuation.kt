/*
 * Carries a suspended fetch call from an interceptor: the saved fields hold locals that must
 * survive a suspension, and resuming calls Iy0.d again with this object so that it can continue
 * from label.
 */
package unnamed

@gk0(c = "coil.intercept.EngineInterceptor", f = "EngineInterceptor.kt", l = [169], m = "fetch")
class EngineInterceptorFetchContinuation(
    private val interceptor: Iy0,
    completion: n50?
) : n50(completion) {
    var savedInterceptor: Iy0? = null
    var savedRegistry: zY? = null
    var savedRequest: a01? = null
    var savedData: Any? = null
    var savedOptions: AN1? = null
    var savedListener: TA0? = null
    var savedFetcher: iF0? = null
    var savedIndex: Int = 0
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(`$result`: Any?): Any? {
        result = `$result`
        // Sets the sign bit of label and keeps its lower bits as they were.
        label = Int.MIN_VALUE or label
        return interceptor.d(null, null, null, null, null, this)
    }
}
