package unnamed

import androidx.annotation.StringRes

/** The text of a string resource. */
fun resourceText(@StringRes resId: Int): UiText = UiText.resource(resId)
