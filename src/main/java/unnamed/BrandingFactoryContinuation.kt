/*
 * Keeps the state of a suspended useCase.factory call: on each resume it stores the result, sets
 * the top bit of const and calls factory again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class BrandingFactoryContinuation(
    @JvmField val useCase: ServiceSaveUseCase,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField var signature: ServiceSaveUseCase? = null
    @JvmField var usesFuturePtrHelper: BrandingRequest? = null
    @JvmField var memberFactoryList: Any? = null
    @JvmField var const = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        memberFactoryList = result
        // Int.MIN_VALUE has only the sign bit set, so or-ing it sets that bit and leaves the lower
        // bits of const as they were.
        const = const or Int.MIN_VALUE
        return useCase.factory(null, null, this)
    }
}
