package unnamed

import com.belvirel.corenavigation.Screen

class AddressWhitelistDetailsPresenter(
    navigationRouter: NavRouter,
    navigationLabel: NavLabel,
    clearArgsOnRead: Boolean,
) : BaseScreenHolder2<Screen.AddressWhitelistDetails>(
    navigationRouter,
    navigationLabel,
    clearArgsOnRead,
), DetailsActions {

    override fun onDetailsClicked() {
        // Navigates to the same screen type this holder is parameterised with.
        navigator.navigateTo(Screen.AddressWhitelistDetails, false, false)
    }
}
