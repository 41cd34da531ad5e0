package unnamed

import kotlin.jvm.internal.Lambda

/** Maps the registration code check error body (CodeErrorField) to its CodeConfirmErrorModel; null stays null. */
class RegistrationCodeErrorHandler(arity: Int) : Lambda<CodeConfirmErrorModel?>(arity), (Any?) -> CodeConfirmErrorModel? {
    override fun invoke(p1: Any?): CodeConfirmErrorModel? = (p1 as? CodeErrorField)?.toCodeRequest()
}
