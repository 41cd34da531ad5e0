/*
 * Handles each resource state emitted for travel-rule status on a WithdrawalResultViewModel. On
 * success, it maps the ApplicationStatus to a TravelRuleStatus and writes it into the view model's
 * state along with the id, the review result and the verification URL. It then requests personal
 * info for the current transaction. create makes a fresh copy for each emission and stores the
 * value in event, and invoke runs that copy at once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

internal class SubscribeToTravelRuleStatusLambda(
    completion: Continuation<Any?>?,
    val viewModel: WithdrawalResultViewModel,
) : SuspendLambda(
    2,
    completion
), Function2<Any?, Any?, Any?> {
    var event: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = SubscribeToTravelRuleStatusLambda(completion as Continuation<Any?>, viewModel)
        lambda.event = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 must be a ResourceState; any other value fails the cast.
        return (create(p1 as Resource.ResourceState<*, *>, p2 as Continuation<*>) as SubscribeToTravelRuleStatusLambda)
            .invokeSuspend(kotlin.Result.success(Unit))
    }

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        result.throwOnFailure()
        val event = this.event as Resource.ResourceState<*, *>
        // Loading and Failure change nothing. Any other state type throws NoWhenBranchMatchedException.
        if (event !is Resource.ResourceState.Loading) {
            if (event is Resource.ResourceState.ResourceSuccess<*>) {
                val data = event.data as TravelRuleStatusModel
                // isLoading is true only for Draft. The first success stores this flag in
                // pendingFlag, and later emissions reuse it, so a first Draft followed by
                // Completed keeps isLoading true.
                var z = data.status == ApplicationStatus.Draft
                // The first observed draft flag is cached on the view model and reused afterwards
                val cachedStatus = viewModel.pendingFlag
                if (cachedStatus != null) {
                    z = cachedStatus
                } else {
                    viewModel.pendingFlag = z
                }
                // Compare-and-set retry loop: if another writer changes the state between the read
                // and the write, the copy is rebuilt from the newer value.
                while (true) {
                    val value = viewModel.mutableState
                    val previous = value.value
                    val statusKey = data.status
                    // A null status leaves status null, and any status other than the five listed
                    // throws NoWhenBranchMatchedException.
                    val newState = statusKey?.let {
                        when (it) {
                            ApplicationStatus.AwaitingApplicantInfo -> TravelRuleStatus.Confirm
                            ApplicationStatus.Completed -> TravelRuleStatus.Completed
                            ApplicationStatus.Pending, ApplicationStatus.Init, ApplicationStatus.Draft -> TravelRuleStatus.Waiting
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    // This is null when reviewAnswer is null; otherwise it is true only for
                    // Approved.
                    val isPassed = data.reviewAnswer?.let { it == ApprovalStatus.Approved }
                    val copyState =
                        previous.copy(
                            travelRuleState = SendMoneyState.TravelRuleState(
                                id = data.id,
                                status = newState,
                                isSuccessReviewStatus = isPassed,
                                verificationUrl = data.verificationUrl
                            ),
                            isLoading = z
                        )

                    if (value.compareAndSet(
                            previous,
                            copyState
                        )
                    ) break

                }

                // This runs after the state update succeeds, so it reads transactionUuid from the
                // state just written.
                viewModel.fetchPersonalInfo(
                    viewModel.mutableState.value.transactionUuid,
                    null
                )
            } else if (event !is Resource.ResourceState.Failure<*>) {
                throw NoWhenBranchMatchedException()
            }
        }
        return Unit
    }
}
