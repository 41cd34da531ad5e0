package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

/**
 * The ConfirmDomainSuccessHandler binding (SwitchedLambda(8)): passes its arguments straight to
 * BaseScreenHolder2 and adds no behaviour of its own.
 */
class ConfirmDomainSuccessPresenter(
    navRouter: NavRouter,
    argsType: KClass<Screen.ConfirmDomainSuccess>,
    clearArgsOnRead: Boolean
) : BaseScreenHolder2<Screen.ConfirmDomainSuccess>(
    navRouter,
    argsType,
    clearArgsOnRead
),
    ConfirmDomainSuccessHandler
