/*
 * Keeps calculateConvert's progress across suspension: label records the step reached, the
 * handler, callback and string fields hold values saved between steps, and result receives the
 * value it resumes with. invokeSuspend re-enters calculateConvert with null arguments, passing
 * itself so the saved state is used instead.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

// Holds the suspended state of ConvertMarketViewModel.calculateConvert between resumptions.
@DebugMetadata(
    f = "ConvertMarketViewModel.kt",
    l = [135, 143],
    m = "calculateConvert\$convert_release",
    c = "com.belvirel.featureconvert.market.ConvertMarketViewModel"
)
class ConvertMarketCalculateConvertContinuation(
    @JvmField val viewModel: ConvertMarketViewModel,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField
    var label: Int = 0

    @JvmField
    var savedViewModel: ConvertMarketViewModel? = null

    @JvmField
    var firstHandler: CurrencySelectionHandler? = null

    @JvmField
    var secondHandler: CurrencySelectionHandler? = null

    @JvmField
    var callback: Function2<*, *, *>? = null

    @JvmField
    var firstString: String? = null

    @JvmField
    var secondString: String? = null

    @JvmField
    var thirdString: String? = null

    @JvmField
    var fourthString: String? = null

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit marks the call as a resumption, so calculateConvert continues from
        // label rather than starting over.
        label = label or Int.MIN_VALUE
        return viewModel.calculateConvert(null, null, null, null, this)
    }
}
