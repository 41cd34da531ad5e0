/*
 * Lets createSegment be passed as a two-argument function. invoke builds a new SemaphoreSegment
 * from the id and the previous segment, with 0 as the third argument.
 */
package unnamed

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

object SegmentCreator : FunctionReferenceImpl(  2, SemaphoreFunctions::class.java, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1   ), Function2<Long, SemaphoreSegment?, SemaphoreSegment> {
    override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment = SemaphoreSegment(
        id,
        prev,
        0
    )
}
