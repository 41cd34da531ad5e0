/*
 * Groups a title, an optional subtitle, a button text resource and an optional click callback.
 */
package unnamed

import androidx.annotation.StringRes

data class EmptyTransactions(
    @StringRes val title: Int,
    @StringRes val subtitle: Int?,
    val buttonText: Int,
    val onClick: (() -> Unit)?,
)
