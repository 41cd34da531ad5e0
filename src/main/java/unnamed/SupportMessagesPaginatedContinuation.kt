/*
 * Holds the suspended state of getSupportsMessagesPaginated in SupportRepositoryImpl: two saved
 * locals, the last result and the resume label. invokeSuspend stores the result, sets the label's
 * sign bit and re-enters that function with this object and null arguments.
 */
package unnamed

@DebugMetadata(
    f = "SupportRepository.kt",
    l = [87],
    m = "getSupportsMessagesPaginated",
    c = "com.belvirel.bundle.data.network.repository.SupportRepositoryImpl"
)
class SupportMessagesPaginatedContinuation(
    @JvmField val `this$0`: SupportRepositoryImpl,
    completion: InterceptedContinuation
) : InterceptedContinuation(completion) {
    @JvmField var `L$0`: SupportRepositoryImpl? = null
    @JvmField var `L$1`: SupportMessagesParams? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return `this$0`.getSupportsMessagesPaginated(null, null, this)
    }
}
