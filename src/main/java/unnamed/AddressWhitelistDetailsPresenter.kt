package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

class AddressWhitelistDetailsPresenter(
    navigationRouter: NavRouter,
    screenClass: KClass<Screen.AddressWhitelistDetails>,
    clearArgsOnRead: Boolean,
) : BaseScreenHolder2<Screen.AddressWhitelistDetails>(
    navigationRouter,
    screenClass,
    clearArgsOnRead,
), DetailsActions {

    override fun onDetailsClicked() {
        // Navigates to the same screen type this holder is parameterised with, without arguments.
        navigator.navigate(Screen.AddressWhitelistDetails(null, null))
    }
}
