package unnamed

import androidx.annotation.StringRes
import com.belvirel.bundle.R

/**
 * What a coin's parameters set: a discount (the client pays less), an additional commission (the
 * client pays more) or neither. title names the radio item, label the amount field, and messageResId
 * the limit message (null where there is no amount).
 */
enum class CommissionDiscountType(
    @StringRes val title: Int,
    @StringRes val label: Int,
    @StringRes val messageResId: Int?,
) {
    DISCOUNT(R.string.discount, R.string.discount_amount, R.string.coin_parameters_max_discount),
    ADDITIONAL_COMMISSION(
        R.string.coin_parameters_additional_commission,
        R.string.components_manual_convert_commission,
        R.string.coin_parameters_max_commission,
    ),
    NO_VALUE(R.string.coin_parameters_no_value, R.string.coin_parameters_no_value, null),
}
