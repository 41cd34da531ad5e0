/*
 * A function reference bound to an OverviewViewModel receiver; each call launches an
 * OverviewHideHintContinuation built from the event and that view model.
 */
package unnamed

class CollectEventsLambda(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceBase(arity, receiver, owner, name, signature, flags), Function1<OverviewHint, Unit> {

    override fun invoke(event: OverviewHint) {
        // A receiver of any other type throws ClassCastException here.
        val viewModel = receiver as OverviewViewModel
        viewModel.launchBlock(OverviewHideHintContinuation(event, viewModel, null))
    }
}
