/*
 * Reacts to each resource state emitted for a confirm action in TransitionalViewModel. create
 * copies the lambda and stores the incoming state in result, and invoke runs that copy at once.
 * Only a success sends a withdrawal navigation effect.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.jvm.functions.Function2

public class ConfirmClickedContinuation(
    completion: Continuation<Unit>?,
    public val viewModel: TransitionalViewModel,
) : SuspendLambda(2, completion), Function2<Resource.ResourceState<*, *>, Continuation<Unit>, Any?> {

    public var result: Any? = null

    /**
     * Builds a fresh instance for every emission, so each state lives in its own result field and
     * is never shared between runs.
     */
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        val continuation = ConfirmClickedContinuation(completion as Continuation<Unit>?, viewModel)
        continuation.result = value
        return continuation
    }

    override fun invoke(p1: Resource.ResourceState<*, *>, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as ConfirmClickedContinuation).invokeSuspend(Unit)

    override fun invokeSuspend(resumeResult: Any?): Any? {
        ResultKt.throwOnFailure(resumeResult)

        // Loading and Failure are ignored. Any state outside these three subtypes throws.
        when (val resource = result as Resource.ResourceState<*, *>) {
            is Resource.ResourceState.Loading -> Unit
            is Resource.ResourceState.ResourceSuccess<*> -> {
                // Success data must be Unit, or the cast throws ClassCastException.
                resource.data as Unit
                // Navigates to withdrawal with no address and the business account type value.
                val effect = SendWithdrawal(
                    screen = Screen.Withdrawal(
                        address = null,
                        accountType = AccountType.BUSINESS.value,
                    )
                )
                viewModel.sendEffect(effect)
            }
            is Resource.ResourceState.Failure -> Unit
            else -> throw NoWhenBranchMatchedException()
        }
        return Unit
    }
}
