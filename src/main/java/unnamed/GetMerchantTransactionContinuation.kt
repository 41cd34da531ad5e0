@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class GetMerchantTransactionContinuation(
    val repository: WalletRepositoryImpl,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    /**
     * These fields hold state kept across the suspension and are read back when the function
     * resumes.
     */
    var savedRepository: WalletRepositoryImpl? = null
    var savedTransaction: MerchantTransaction? = null
    /**
     * This is the value the suspended call resumed with.
     */
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the call as a resumption so the function continues from its saved state.
        label = label or Int.MIN_VALUE
        return repository.getMerchantTransaction(null, this)
    }
}
