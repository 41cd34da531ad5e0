package unnamed

import com.belvirel.corenavigation.Screen

/** Navigation from a whitelisted address's details screen. */
interface DetailsActions : NavigableView<Screen.AddressWhitelistDetails> {
    fun onDetailsClicked()
}
