/*
 * Travel rule wallet kinds, each tied to its display string resource; NONE uses a placeholder
 * string.
 */
package unnamed

import androidx.annotation.StringRes
import com.belvirel.bundle.R

enum class TravelRuleWalletType(
    @StringRes val stringResId: Int,
) {
    PRIVATE_WALLET(R.string.travel_rule_type_private_wallet),
    VASP(R.string.travel_rule_type_vasp_wallet),
    NONE(R.string.travel_rule_type_placeholder)
}
