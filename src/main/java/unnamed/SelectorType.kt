/*
 * Enumerates the selector kinds, each pairing a one-element list of strings, exposed as value
 * through ValueProvider2, with a string resource for its label.
 */
package unnamed

import com.belvirel.bundle.R
import java.util.Collections

/**
 * Collections.singletonList returns an unmodifiable list, so no entry's value can gain further
 * strings at runtime.
 */
public enum class SelectorType(
    public override val value: List<String>,
    public val labelResId: Int
) : ValueProvider2<List<String>> {
    API_STATIC_WALLET(
        Collections.singletonList("wallet"),
        labelResId = R.string.ui_selectors_static_wallet
    ),

    API_INVOICE(
        Collections.singletonList("api"),
        labelResId = R.string.ui_selectors_api_invoice
    ),

    LINK_STATIC_WALLET(
        Collections.singletonList("wallet_link"),
        labelResId = R.string.ui_selectors_link_static_wallet
    ),

    LINK_INVOICE(
        Collections.singletonList("invoice"),
        labelResId = R.string.ui_selectors_link_invoice
    ),

    API_RECURRING_PAYMENT(
        Collections.singletonList("recurrence_api"),
        labelResId = R.string.ui_selectors_api_recurring_payment
    ),

    LINK_RECURRING_PAYMENT(
        Collections.singletonList("recurrence_link"),
        labelResId = R.string.ui_selectors_link_recurring_payment
    )
}
