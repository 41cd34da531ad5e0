package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

/** The add-address screen's navigator (SecurityAddWhitelistAddressObserver); it only goes back. */
class AddWhitelistAddressPresenter(
    router: NavRouter,
    simpleKlass: KClass<Screen.SecurityAddWhitelistAddress>,
    clearArgsOnRead: Boolean
) : BaseScreenHolder2<Screen.SecurityAddWhitelistAddress>(router, simpleKlass, clearArgsOnRead),
    SecurityAddWhitelistAddressObserver
