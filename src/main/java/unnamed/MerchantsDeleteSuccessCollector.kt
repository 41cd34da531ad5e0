/*
 * Handles each ResourceState for MerchantsViewModel. On success it maps the returned ConfirmResult
 * list into confirmation dialog rows and asks the screen to show a DialogAction.Confirmation.
 * Loading and Failure do nothing. invoke creates a fresh instance carrying the state in result and
 * runs it at once.
 */
package unnamed

import kotlin.jvm.functions.Function2
import unnamed.Resource.ResourceState

internal class MerchantsDeleteSuccessCollector(
    p0: Continuation2<*>?,
    val viewModel: MerchantsViewModel,
) : SuspendLambda(2, p0), Function2<ResourceState<*, *>, Continuation2<Unit>, Any?> {

    var result: Any? = null

    override fun create(
        value: Any?,
        completion: Continuation2<*>,
    ): Continuation2<Unit> {
        return MerchantsDeleteSuccessCollector(completion, viewModel).apply {
            result = value
        }
    }

    override fun invoke(p1: ResourceState<*, *>, p2: Continuation2<Unit>): Any? {
        return (create(p1, p2) as MerchantsDeleteSuccessCollector).invokeSuspend(Unit)
    }

    override fun invokeSuspend(p: Any?): Any? {
        unwrapAndThrow(p)
        val resourceState = result as ResourceState<*, *>
        when (resourceState) {
            is ResourceState.Loading -> {}
            is ResourceState.ResourceSuccess -> {
                // The element type is not checked by this cast, so data holding other elements
                // fails only when the loop below reads them.
                val sendEffect: List<ConfirmResult> = resourceState.data as List<ConfirmResult>
                val merkers = sendEffect
                val firstStepLimits = viewModel
                // One Data row per result, in the same order, in a list presized to the result
                // count. An empty result still yields a dialog with no rows.
                val items = merkers.size.let { capacity ->
                    val destination = ArrayList<DialogAction.Confirmation.Data>(capacity)
                    for (item in merkers) {
                        // name stays null when details is null.
                        var name = item.details?.name
                        destination.add(
                            DialogAction.Confirmation.Data(
                                name = name,
                                state = item.state,
                                message = item.message,
                                count = item.count
                            )
                        )
                    }
                    destination
                }

                // The confirm handler is bound to the same view model that shows the dialog.
                val onConfirm = ConfirmationDialogLambda(null, firstStepLimits)

                val dialog = DialogAction.Confirmation(
                    data = items,
                    onConfirmClicked = onConfirm
                )
                firstStepLimits.sendEffect(ShowDialogEffect(dialog))
            }

            is ResourceState.Failure -> {}
            else -> {
                throw IllegalStateError(0)
            }
        }
        return Unit
    }
}
