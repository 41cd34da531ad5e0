/*
 * Continuation that holds P2pRepositoryImpl.getBestOffers's state between suspensions and
 * re-enters it on resume; the file-level suppress gives access to the internal ContinuationImpl
 * and Result.value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    c = "com.belvirel.bundle.data.network.repository.P2pRepositoryImpl",
    f = "P2pRepository.kt",
    l = [27],
    m = "getBestOffers"
)
class GetBestOffersContinuation2(
    val owner: P2pRepositoryImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var repository: P2pRepositoryImpl? = null

    var request: ValueWithStatus? = null

    var result: Any? = null

    var label: Int = 0

    public override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks the label as a resumption before getBestOffers is re-entered.
        label = label or Int.MIN_VALUE
        return owner.getBestOffers(this)
    }
}
