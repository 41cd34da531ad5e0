/*
 * Keeps the suspended state of ResendCodeUseCase.factory, including a BI0 reference. Each resume
 * stores the result, sets the top bit of labelIndex and re-enters factory with two nulls and
 * itself.
 */
package unnamed

@gk0(c = "com.example.bundle.domain.useCase.auth.resendCode.ResendCodeUseCase", f = "ResendCodeUseCase.kt", l = [20, 23, 24, 28], m = "factory")
class ResendCodeFactoryContinuation(
    @JvmField val useCase: ResendCodeUseCase,
    completion: n50?,
) : n50(completion) {
    @JvmField var useCaseRef: ResendCodeUseCase? = null
    @JvmField var stateRef: BI0? = null
    @JvmField var result: Any? = null
    @JvmField var labelIndex: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        labelIndex = labelIndex
            .or(Integer.MIN_VALUE)
        return useCase.factory(null, null, this)
    }
}
