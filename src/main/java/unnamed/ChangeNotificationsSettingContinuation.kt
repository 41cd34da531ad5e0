/*
 * Carries the suspended state of changeNotificationsSetting, which is a saved repository, a saved
 * setting and a label. Resuming stores the result, sets the label's top bit and calls that method
 * again with this continuation.
 */
package unnamed

class ChangeNotificationsSettingContinuation(
    val repository: UserSettingsRepositoryImpl,
    completion: InterceptedContinuation?
) : InterceptedContinuation(completion) {

    var savedRepository: UserSettingsRepositoryImpl? = null
    var savedSetting: ValueWithStatus? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The bit is set with OR, so earlier bits are kept: for example, label 1 becomes
        // -2147483647.
        label = label or Int.MIN_VALUE
        return repository.changeNotificationsSetting(this, null, null, false)
    }
}
