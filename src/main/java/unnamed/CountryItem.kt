package unnamed

import androidx.annotation.DrawableRes

/** A country as the pickers list it: ISO code, name, flag icon and whether it is the chosen one. */
data class CountryItem(
    val code: String,
    val name: String,
    @DrawableRes val iconResId: Int? = null,
    val isSelected: Boolean = false,
)
