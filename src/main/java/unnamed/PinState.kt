/*
 * Immutable state of a PIN entry screen that holds the codes typed so far, the last pad event and
 * the titles and flags the screen shows. appendPinCode builds the next code list from an edit
 * without changing this object, and isPinIncomplete reads that list together with pinState.
 */
package unnamed

import com.belvirel.bundle.R

internal data class PinState(
    val pinState: PinStatus = PinStatus.Initial,
    val enteredPinCodes: List<String> = emptyList(),
    val lastPinPadEvent: PinPadEvent = PinPadEvent.Clear,
    val logoutOnBackNavigation: Boolean = false,
    val isLogoutLoading: Boolean = false,
    val topBarTitleEnterCode: Int = R.string.components_pin_code_add_pin_code,
    val topBarTitleRepeatCode: Int = R.string.components_pin_code_verify_your_pin_code,
    val isLogoutEnabled: Boolean = true,
    val screenTitleEnterCode: Int? = null,
    val screenTitleRepeatCode: Int? = null,
    val isNavigateToSettingsOnSuccess: Boolean = false,
    val needBiometry: Boolean? = null,
) {
    /**
     * True when there are fewer than two codes and either the last is not four characters long (or
     * there is none) or pinState is Confirmed; for example ["12"] gives true and ["1234"] in
     * Initial gives false.
     */
    val isPinIncomplete: Boolean
        get() = when {
            enteredPinCodes.size < 2 && (enteredPinCodes.lastOrNull()
                ?.length != 4 || pinState == PinStatus.Confirmed) -> true

            else -> false
        }

    fun appendPinCode(pinCode: String): List<String> {
        // A code that continues or trims the last unfinished one replaces it (an empty code drops
        // it); a first code, or a first digit after a finished code, is appended.
        return if (pinCode.isEmpty()) {
            enteredPinCodes.dropLast(1)
        } else if (enteredPinCodes.isNotEmpty() && (pinCode.length != 1 || enteredPinCodes.last().length != 4)) {
            // For example ["1234", "5"] with "56" gives ["1234", "56"], while ["1234"] with "5"
            // falls through and gives ["1234", "5"].
            enteredPinCodes.dropLast(1).plusElement(pinCode)
        } else {
            enteredPinCodes.plusElement(pinCode)
        }
    }

    /**
     * Prints the class as State(...) and lists every property.
     */
    override fun toString(): String {
        return "State(pinState=" + pinState + ", enteredPinCodes=" + enteredPinCodes +
            ", lastPinPadEvent=" + lastPinPadEvent + ", logoutOnBackNavigation=" + logoutOnBackNavigation +
            ", isLogoutLoading=" + isLogoutLoading + ", topBarTitleEnterCode=" + topBarTitleEnterCode +
            ", topBarTitleRepeatCode=" + topBarTitleRepeatCode + ", isLogoutEnabled=" + isLogoutEnabled +
            ", screenTitleEnterCode=" + screenTitleEnterCode + ", screenTitleRepeatCode=" + screenTitleRepeatCode +
            ", isNavigateToSettingsOnSuccess=" + isNavigateToSettingsOnSuccess + ", needBiometry=" + needBiometry + ")"
    }
}
