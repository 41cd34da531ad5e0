/*
 * Continuation frame for ConvertHostViewModel.initialize. It keeps the coroutine's label, the
 * result it is resumed with, and saved fields that hold values across the function's suspension
 * points. On resumption it hands itself back to initialize.
 */
package unnamed

@gk0(
    c = "com.samplepay.featureconvert.ConvertHostViewModel",
    f = "ConvertHostViewModel.kt",
    l = [302, 309],
    m = "initialize"
)
class InitializeContinuation(
    @JvmField val viewModel: ConvertHostViewModel,
    completion: n50
) : n50(completion) {
    @JvmField
    var label: Int = 0

    @JvmField
    var savedViewModel: ConvertHostViewModel? = null

    @JvmField
    var savedObject: Any? = null

    @JvmField
    var savedRef: mE1? = null

    @JvmField
    var savedElement: Any? = null

    @JvmField
    var savedState: t60? = null

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit marks the frame as being resumed, which initialize can test to
        // continue from the stored label instead of starting over.
        this.label = this.label or Int.MIN_VALUE
        return ConvertHostViewModel.initialize(viewModel, this)
    }
}
