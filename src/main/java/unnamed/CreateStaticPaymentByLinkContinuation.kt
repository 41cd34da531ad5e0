/*
 * Resumption state for the suspend method createStaticPaymentByLink of
 * MerchantPaymentsRepositoryImpl. The fields keep the repository, the request, the last result and
 * a label across one suspension point. invokeSuspend stores the incoming result and re-enters the
 * repository method with this object, which lets the method continue from the saved label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    c = "com.belvirel.bundle.data.network.repository.MerchantPaymentsRepositoryImpl",
    f = "MerchantPaymentsRepository.kt",
    l = [111],
    m = "createStaticPaymentByLink"
)
class CreateStaticPaymentByLinkContinuation(
    @JvmField val repository: MerchantPaymentsRepositoryImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    // Locals of createStaticPaymentByLink kept across its suspension point
    @JvmField var savedRepository: MerchantPaymentsRepositoryImpl? = null
    @JvmField var savedRequest: StaticPaymentRequest? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the sign bit on label, which lets the re-entered method tell a resume apart from a
        // fresh call.
        this.label = this.label or Int.MIN_VALUE
        // The request argument is null because the request is carried in savedRequest.
        return this.repository.createStaticPaymentByLink(null, this)
    }
}
