/*
 * Holds resource ids for the icon, button, title and subtitle of an info message; toString names
 * the type State and lists each id.
 */
package unnamed

import com.belvirel.bundle.R

internal data class TransferInfoState(
    val iconResId: Int = R.drawable.ic_info,
    val buttonTitle: Int = R.string.ok_understand,
    val title: Int = R.string.funds_can_only_be_sent,
    val subTitle: Int = R.string.first_we_will_transfer,
) {
    override fun toString(): String =
        "State(iconResId=$iconResId, buttonTitle=$buttonTitle, title=$title, subTitle=$subTitle)"
}
