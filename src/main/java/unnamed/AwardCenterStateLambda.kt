/*
 * Reacts to each resource state of the awards load by updating the view model's state flow.
 * Loading shows two placeholder tasks with the loading flag set, Failure only clears the flag, and
 * success fills in tasks, KYC approval, activity text and the available task. invoke builds a
 * fresh instance through create, which stores the incoming state in a field, and then runs
 * invokeSuspend once. The body never suspends and always returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.update

class AwardCenterStateLambda(private val viewModel: AwardCenterViewModel, completion: Continuation<Any?>?) :
    SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Holds the state given to create; invokeSuspend casts it, so create must run first.
     */
    private var state: Any? = null
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as Resource.ResourceState<*, *>, p2 as Continuation<*>) as AwardCenterStateLambda)
            .invokeSuspend(Result.success(Unit))
    }

    override fun create(state: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = AwardCenterStateLambda(viewModel, completion as Continuation<Any?>)
        lambda.state = state
        return lambda as Continuation<Unit>
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        val stateVal = state as Resource.ResourceState<*, *>
        val flow = viewModel.stateFlow
        if (stateVal == Resource.ResourceState.Loading) {
            // The two placeholder tasks show while loading; the success branch later overwrites
            // the tasks, possibly with null.
            val tasks = listOf(TaskUiModel(0), TaskUiModel(0))
            flow.update { state ->
                state.copy(
                    tasks = tasks,
                    isLoading = true
                )
            }
        } else if (stateVal is Resource.ResourceState.Failure) {
            flow.update { state ->
                state.copy(
                    isLoading = false
                )
            }
        } else {
            // Any state other than Loading, Failure or ResourceSuccess throws
            // NoWhenBranchMatchedException.
            if (stateVal !is Resource.ResourceState.ResourceSuccess) throw NoWhenBranchMatchedException()
            val data = stateVal.data as AwardsModel
            val tasksModel = data.tasks
            // Tasks that lead to one of the coin routes are not shown
            val tasks: List<TaskUiModel>? = if (tasksModel != null) {
                val filtered = ArrayList<TaskModel>()
                for (task in tasksModel) {
                    val taskModel = task as TaskModel
                    var excluded = false
                    // A task is dropped when its urlToGo route equals the code of any coin item. A
                    // task without urlToGo has a null route and stays unless some coin code is
                    // null.
                    for (it in AwardCenterViewModel.CoinItem.orderedCoinList) {
                        if (it.code == taskModel.urlToGo?.route) {
                            excluded = true
                            break
                        }
                    }
                    if (!excluded) filtered.add(task)
                }
                filtered.map { TaskUiMapper.map(it) }
            } else {
                null
            }
            // A missing kyc, or any status other than APPROVED, counts as not approved.
            val kycStatus = data.kyc?.status == KycStatus.APPROVED
            val received = data.totalReceived.orEmpty()
            val totalReceived = data.totalReceivedCurrency.orEmpty()
            // Missing amounts become empty strings before they are joined with a space, so both
            // null gives the empty amounts around a single space.
            val activityInfo = HashCombiner.combine(received, " ", totalReceived)
            val availableTask = data.availableTask

            // A successful result clears the loading flag.
            flow.update { state ->
                state.copy(
                    availableTask = availableTask,
                    isKycApproved = kycStatus,
                    activityInfo = activityInfo,
                    tasks = tasks,
                    isLoading = false
                )
            }
        }
        return Unit
    }

}
