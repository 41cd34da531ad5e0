/*
 * Stores the state of a suspended confirmWalletBalanceExport call. On resume it saves the result
 * and calls that function again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ConfirmWalletBalanceExportContinuation(
    val repository: UserInfoRepositoryImpl,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var repositoryRef: UserInfoRepositoryImpl? = null

    var walletInfo: ServiceHolder? = null

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit follows Kotlin's state-machine resume convention, and the lower
        // bits keep the step.
        label = label or Int.MIN_VALUE
        return repository.confirmWalletBalanceExport(null, this@ConfirmWalletBalanceExportContinuation)
    }
}
