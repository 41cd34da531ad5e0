/*
 * Suspend lambda that confirms a sign-up code and emits the outcome to a flow collector. create
 * copies the use case, params and collector and stores the code passed in. invokeSuspend is a
 * state machine driven by label: it calls the API, resumes with the API result, then emits success
 * or failure and finishes when the emit returns or resumes. A Success emits only when both its
 * data and data.result are non-null.
 */
package unnamed

@DebugMetadata(
    f = "SignUpCodeConfirmationUseCase.kt",
    l = [27, 36, 40],
    m = "invokeSuspend",
    c = "com.acmepay.bundle.domain.useCase.auth.signUp.SignUpCodeConfirmationUseCase\$factory\$2"
)
internal class SignUpCodeConfirmationContinuation(
    private val useCase: SignUpCodeConfirmationUseCase,
    private val params: SignUpCodeConfirmationUseCaseData,
    private val collector: FlowCollector<Resource.ResourceState<SignUpCodeResult, SignUpCodeError>>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {

    /**
     * 0 before the API call, 1 when resuming with its result, 2 after a success emit, 3 after a
     * failure emit; any other value throws.
     */
    private var label: Int = 0
    private var code: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val params = this.params
        val collector = this.collector
        @Suppress("UNCHECKED_CAST")
        val continuation = SignUpCodeConfirmationContinuation(useCase, params, collector, completion as Continuation<Any?>)
        continuation.code = value
        return continuation
    }

    override operator fun invoke(p1: Any?, p2: Any?): Any =
        (create(p1 as String, p2 as Continuation<*>) as SignUpCodeConfirmationContinuation).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val useCase = this.useCase
        val callResult: Any?

        when (label) {
            0 -> {
                ExceptionWrappers.unwrapAndThrow(result)
                val code = this.code as String
                val api = useCase.api
                val params = this.params
                val login = params.login
                // Set before the call, so if the call suspends the next resume enters branch 1.
                label = 1
                callResult = api.confirmSignUpCode(login, params.password, code, params.referral, this)
                if (callResult === suspended) return suspended
            }
            1 -> {
                ExceptionWrappers.unwrapAndThrow(result)
                // When resumed, the API outcome arrives as the resume value rather than as a
                // return value.
                callResult = result
            }
            2 -> {
                ExceptionWrappers.unwrapAndThrow(result)
                return Unit
            }
            3 -> {
                ExceptionWrappers.unwrapAndThrow(result)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        val outcome = callResult as Result2<*, *>
        val collector = this.collector

        // Outcomes that are neither Success nor Failed throw.
        if (outcome !is Result2.Success<*>) {
            if (outcome !is Result2.Failed<*>) {
                throw NoWhenBranchMatchedException()
            }

            // A null business error is replaced by a default SignUpCodeError, so every failure
            // still emits something.
            val error = outcome.businessError as SignUpCodeError?
            val failure = error ?: SignUpCodeError()
            // Set before emitting, so a suspended emit resumes into branch 3, which only returns.
            label = 3
            if (FlowUseCase.emitFailure(collector, failure, this) === suspended) {
                return suspended
            }
        } else {
            // If data or its result is null, nothing is emitted and the lambda ends with Unit.
            val data = outcome.data as ResourceSuccessData?
            if (data != null) {
                val confirmation = data.result
                if (confirmation != null) {
                    label = 2
                    if (FlowUseCase.emitSuccess(collector, confirmation, this) === suspended) {
                        return suspended
                    }
                }
            }
        }

        return Unit
    }
}
