/*
 * Handles one ResourceState from a TransferChooseWalletViewModel wallet flow. Loading swaps the
 * view model's WalletsState for a copy built with true and false, while success and failure do
 * nothing here and any other value throws. create stores the incoming state in a fresh instance,
 * and invoke runs that instance at once.
 */
package unnamed

import unnamed.Resource.ResourceState

@CoroutineDebugMetadata(
    c = "com.belvirel.featuretransfer.choosewallet.TransferChooseWalletViewModel\$getWallets\$\$inlined\$onRunning\$1",
    f = "TransferChooseWalletViewModel.kt",
    l = [],
    m = "invokeSuspend",
)
internal class WalletsRunningCollector(
    completion: Continuation2<*>?,
    val viewModel: TransferChooseWalletViewModel,
) : SuspendLambdaBase(2, completion),
    Function2<ResourceState<*, *>, Continuation2<Unit>, Any?> {

    var value: Any? = null

    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<Unit> {
        val collector = WalletsRunningCollector(completion, this.viewModel)
        collector.value = value
        return collector as Continuation2<Unit>
    }

    override fun invoke(p1: ResourceState<*, *>, p2: Continuation2<Unit>): Any? =
        (create(p1, p2) as WalletsRunningCollector).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        ResultUtils.unwrapAndThrow(result)
        val state = this.value as ResourceState<*, *>?
        if (state is ResourceState.Loading) {
            val viewModel = this.viewModel
            // The loop retries until the copy is set over the exact value it was built from, so a
            // concurrent update is not overwritten.
            do {
                val flow = viewModel.stateFlow
                val oldValue = flow.value
            } while (!flow.compareAndSet(oldValue, (oldValue as WalletsState).copy(true, false)))
        } else if (state !is ResourceState.ResourceSuccess && state !is ResourceState.Failure) {
            // A null state also ends up here, since it is neither a success nor a failure.
            throw IllegalStateError(0)
        }
        return Unit
    }
}
