package unnamed

import androidx.annotation.StringRes

/** The string itself as UiText. */
fun String.toUiText(): UiText.Str = UiText.Str(this)

/** The string resource with this id as UiText. */
fun @receiver:StringRes Int.toUiText(): UiText.Res = UiText.resource(this)

/** The string resource with this id as UiText. */
fun @receiver:StringRes Int.asUiText(): UiText.Res = UiText.resource(this)

/** The string resource with this id as UiText. */
fun @receiver:StringRes Int.uiResource(): UiText.Res = UiText.resource(this)

/** The string as UiText; null gives the empty text. */
fun String?.textOrEmpty(): UiText = StringValues.textOrEmpty(this)
