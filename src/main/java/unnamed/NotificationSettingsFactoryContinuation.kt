/*
 * Continuation for GetSettingsNotificationsUseCase.factory, which stores the resumed result and
 * label and then re-enters factory with itself.
 */
package unnamed

class NotificationSettingsFactoryContinuation(
    @JvmField val useCase: GetSettingsNotificationsUseCase,
    completion: n50?,
) : n50(completion) {
    @JvmField
    var useCaseState: GetSettingsNotificationsUseCase? = null

    @JvmField
    var scope: BI0? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Marks the continuation as resumed before re-entering the suspend function
        label = label or Int.MIN_VALUE
        // Resumes through the captured useCase, not through the nullable useCaseState field.
        return useCase.factory(null, this)
    }
}
