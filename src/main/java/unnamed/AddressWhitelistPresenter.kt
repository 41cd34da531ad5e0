package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

class AddressWhitelistPresenter(
  r: NavRouter,
  simpleKlass: KClass<Screen.AddressWhitelist>,
  initial: Boolean
) : BaseScreenHolder2<Screen.AddressWhitelist>(r, simpleKlass, initial),
    AddressWhitelistView {

  override fun showDetails(details: Screen.AddressWhitelistDetails) {
    navigator.navigate(details)
  }

  /**
   * Hiding details navigates on to the add-address screen rather than going back.
   */
  override fun hideDetails() {
    navigator.navigate(Screen.SecurityAddWhitelistAddress)
  }
}
