/*
 * Keeps the state of a suspended call to factory on a UseCaseType: the use case, saved use case
 * and parameter fields, the last result and a label. On resume, invokeSuspend stores the result,
 * sets the label's top bit, and calls factory again with null arguments and this object.
 */
package unnamed

@ContextScope(
    c = "com.belvirel.bundle.domain.useCase.personal.settings.notifications.ChangeNotificationsSettingUseCase",
    f = "ChangeNotificationsSettingUseCase.kt",
    l = [21, 27, 29],
    m = "factory"
)
class FactoryContinuation7 constructor(useCase: UseCaseType, completion: Continuation3?) :
    Continuation3(completion) {
    val useCase: UseCaseType
    var savedUseCase: UseCaseType? = null
    var savedParam: NotificationSetting? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(`$result`: Any?): Any? {
        this.result = `$result`
        // OR keeps the lower bits. For example, label 2 becomes Int.MIN_VALUE or 2 = -2147483646.
        this.label = this.label or Int.MIN_VALUE
        return this.useCase.factory(null, null, this)
    }

    init {
        this.useCase = useCase
    }
}
