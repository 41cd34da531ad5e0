package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

class AddressWhitelistPresenter(
  router: NavRouter,
  simpleKlass: KClass<Screen.AddressWhitelist>,
  clearArgsOnRead: Boolean
) : BaseScreenHolder2<Screen.AddressWhitelist>(router, simpleKlass, clearArgsOnRead),
    AddressWhitelistView {

  /** The details are on the whitelist's own graph too, so they open on that graph's stack. */
  override fun showDetails(details: Screen.AddressWhitelistDetails) {
    stack.navigate(details)
  }

  /**
   * Opens the add-address form; the form is on the whitelist's own graph, so it opens on that
   * graph's stack.
   */
  override fun hideDetails() {
    stack.navigate(Screen.SecurityAddWhitelistAddress)
  }
}
