/*
 * Resumption state for GetUserSettingsUseCase.factory: owner, scope, result and label persist
 * across resumes, and each resume calls factory again with a null first argument.
 */
package unnamed

@DebugMetadata(f = "GetUserSettingsUseCase.kt", l = [16, 17, 18], m = "factory", c = "com.belvirel.bundle.domain.useCase.settings.GetUserSettingsUseCase")
class UserSettingsFactoryContinuation(
    val useCase: GetUserSettingsUseCase,
    completion: InterceptedContinuation?
) : InterceptedContinuation(completion) {

    var owner: GetUserSettingsUseCase? = null

    var scope: BI0? = null

    var result: Any? = null

    var label: Int = 0

    // Stores the resumed value, flags the label as resumed and re-enters factory
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // ORing with Int.MIN_VALUE sets only the sign bit, so a label of 2 becomes -2147483646
        // while its low bits still hold 2.
        this.label = this.label or Int.MIN_VALUE
        return useCase.factory(null, this)
    }
}
