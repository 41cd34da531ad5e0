/*
 * Holds the suspended state of an EngineInterceptor.intercept call: the saved interceptor and
 * chain, the last resumed result, and a state label.
 */
package unnamed

class EngineInterceptorContinuation(
    @JvmField val interceptor: EngineInterceptor,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField var savedInterceptor: EngineInterceptor? = null
    @JvmField var savedChain: Interceptor.Chain? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks the call as resumed.
        label = label or Int.MIN_VALUE
        // Re-enters intercept with this object, which resumes from the stored label and fields.
        return interceptor.intercept(null, this)
    }
}
