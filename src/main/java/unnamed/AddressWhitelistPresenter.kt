package unnamed

import com.belvirel.corenavigation.Screen

class AddressWhitelistPresenter(
  r: NavRouter,
  simpleKlass: ScreenScope,
  initial: Boolean
) : BaseScreenHolder2<Screen.AddressWhitelist>(r, simpleKlass, initial),
    AddressWhitelistView {

  override fun showDetails(details: Screen.AddressWhitelistDetails) {
    // Details open with route option 1.
    navigator.navigate(details, RouteOptions(1))
  }

  /**
   * Hiding details navigates on to the add-address screen rather than going back.
   */
  override fun hideDetails() {
    navigator.navigate(Screen.SecurityAddWhitelistAddress, RouteTransition(1))
  }
}
