/*
 * Models the PIN keypad's keys as one sealed set, each with an icon resource, a label and a
 * clickable flag. Digit keys use the empty-button icon and their own digit as the label, so Seven
 * shows "7".
 */
package unnamed

import com.belvirel.bundle.R

sealed class PinKey(
    val iconRes: Int?,
    override val label: String,
    val isClickable: Boolean
) : ListItem {
    sealed class DigitKey(
        val digit: Int
    ) : PinKey(R.drawable.ic_empty_pin_btn, digit.toString(), true) {
        data object Zero : DigitKey(0)
        data object One : DigitKey(1)
        data object Two : DigitKey(2)
        data object Three : DigitKey(3)
        data object Four : DigitKey(4)
        data object Five : DigitKey(5)
        data object Six : DigitKey(6)
        data object Seven : DigitKey(7)
        data object Eight : DigitKey(8)
        data object Nine : DigitKey(9)
    }

    /**
     * Uses the same icon as the digit keys but is the only key with isClickable false.
     */
    data object Empty : PinKey(R.drawable.ic_empty_pin_btn, "Empty", false)
    data object Delete : PinKey(R.drawable.ic_close, "Delete", true)
    data object TouchId : PinKey(R.drawable.ic_touch_id, "TouchId", true)
}
