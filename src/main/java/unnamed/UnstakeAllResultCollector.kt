/*
 * A suspend lambda run on each resource state of a request made by StakedCoinInfoViewModel. invoke
 * copies it through create, which stores the state in resourceState, and invokeSuspend then acts
 * on that state. On success it opens a confirmation dialog through the view model; loading and
 * failure do nothing here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

@DebugMetadata(
    c = "com.belvirel.featurestakingstakedcoininfo.StakedCoinInfoViewModel\$unstakeAllCreateRequest\$lambda\$15\$\$inlined\$onSuccess\$1",
    f = "StakedCoinInfoViewModel.kt",
    l = [],
    m = "invokeSuspend",
)
class UnstakeAllResultCollector(continuation: Continuation<Any?>?, val viewModel: StakedCoinInfoViewModel) :
    SuspendLambda(2, continuation), Function2<Resource.ResourceState<*, *>, Continuation<Unit>, Any?> {

    /**
     * Set only by create, since invokeSuspend receives just the resume result.
     */
    var resourceState: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val collector = UnstakeAllResultCollector(completion as Continuation<Any?>, viewModel)
        collector.resourceState = value
        return collector
    }

    override fun invoke(resourceState: Resource.ResourceState<*, *>, continuation: Continuation<Unit>): Any? {
        return (create(resourceState, continuation) as UnstakeAllResultCollector).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()

        when (val resourceState = resourceState as Resource.ResourceState<*, *>) {
            is Resource.ResourceState.Loading -> {
                // Do nothing
            }
            is Resource.ResourceState.ResourceSuccess<*> -> {
                // The data is cast without checks, so it must be a list of ConfirmResult.
                val value = resourceState.data as List<ConfirmResult>

                // Each result becomes one dialog row of type value, title, description and
                // confirmed flag, and a null type gives a null first field. An empty list still
                // sends a dialog with no rows.
                val dataList = value.map {
                    DialogAction.Confirmation.Data(
                        it.type?.value,
                        it.title,
                        it.description,
                        it.isConfirmed,
                    )
                }

                viewModel.sendEvent(
                    ConfirmationDialog(
                        dialogAction = DialogAction.Confirmation(
                            list = dataList,
                            cancel = ConfirmationDialogContinuation(null, viewModel),
                        ),
                    )
                )
            }
            is Resource.ResourceState.Failure<*> -> {
                // Do nothing
            }
            else -> throw NoWhenBranchMatchedException()
        }

        // Returns Unit directly, since this body never suspends.
        return Unit
    }
}
