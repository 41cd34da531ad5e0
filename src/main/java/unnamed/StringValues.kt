/*
 * Builds UiText values and turns them into strings. Res texts resolve through a locale-settings
 * lookup keyed by the resource entry name and fall back to the Android string resource, Str texts
 * pass through, and Combined texts concatenate their children. Context.stringValue reads the
 * process-wide GlobalLocaleSettings, while the composable stringResource overloads read
 * LocalLocaleSettings from composition. StringValues mostly offers several names for two
 * constructions: a Res holding an id, or a Str holding text.
 */
package unnamed

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

fun UiText?.withDefault(): UiText = this ?: UiText.empty

/** A server's text shown as it came. */
fun rawText(text: String): UiText.Str = UiText.Str(text)

@Composable
fun UiText.stringValueOf(): String = LocalContext.current.stringValue(this)

/** The text in the screen's language; stringValueOf under the name the composables call. */
@Composable
fun UiText.asString(): String = stringValueOf()

fun Context.stringValue(text: UiText): String = when (text) {
    is UiText.Res -> {
        // getResourceEntryName throws Resources.NotFoundException for an unknown id, so a Res must
        // hold a real string id.
        val key = resources.getResourceEntryName(text.value)
        val args = text.args
        when {
            // Null and empty args take the same path, so a Res built with args = null renders the
            // same as one built with an empty list.
            args.isNullOrEmpty() -> GlobalLocaleSettings.settings.lookup(key)
                ?: resources.getString(text.value)

            else -> GlobalLocaleSettings.settings.format(key, args.toList())
                ?: resources.getString(text.value, *args.toTypedArray())
        }
    }

    is UiText.Str -> text.value
    is UiText.Combined -> text.children.joinToString(separator = "") { stringValue(it) }
}

/** Builds UiText values and reads string resources. Screens also call it StringResources. */
object StringValues {

    val empty: UiText.Str get() = UiText.empty
    val somethingWentWrong: UiText.Res get() = UiText.somethingWentWrong

    @Composable
    fun stringResource(@StringRes resId: Int): String {
        val resources = LocalContext.current.resources
        val key = resources.getResourceEntryName(resId)
        return LocalLocaleSettings.current.lookup(key) ?: resources.getString(resId)
    }

    @Composable
    fun stringResource(@StringRes resId: Int, vararg args: Any?): String =
        when {
            // A call with no arguments picks the single-argument overload above, so this branch is
            // reached only when an empty array is spread in explicitly.
            args.isEmpty() -> {
                val key = LocalContext.current.resources.getResourceEntryName(resId)
                LocalLocaleSettings.current.lookup(key)
                    ?: LocalContext.current.getString(resId)
            }

            else -> {
                val resourceKey = LocalContext.current.resources.getResourceEntryName(resId)
                LocalLocaleSettings.current.format(resourceKey, args.toList())
                    ?: LocalContext.current.getString(resId, *args)
            }
        }

    fun resourceValue(@StringRes resId: Int): UiText.Res = UiText.Res(resId, args = null)

    /**
     * A call with no extra arguments resolves to the overload above and gets args = null, while
     * this one gets a list that may be empty.
     */
    fun resourceValue(@StringRes resId: Int, vararg args: Any?) =
        UiText.Res(resId, args = args.toList())

    fun resourceValueWithArgs(@StringRes resId: Int, vararg args: Any?) =
        UiText.Res(resId, args = args.toList())

    fun resource(@StringRes resId: Int, vararg args: Any?): UiText.Res = resourceValue(resId, *args)

    /**
     * of, textOf, fromResource, fromResId, withDefault and text all build the same no-argument
     * resourceValue.
     */
    fun of(@StringRes resId: Int): UiText.Res = resourceValue(resId)

    fun textOf(@StringRes resId: Int): UiText.Res = resourceValue(resId)

    fun fromResource(@StringRes resId: Int): UiText.Res = resourceValue(resId)

    fun fromResId(@StringRes resId: Int): UiText.Res = resourceValue(resId)

    fun fromString(text: String): UiText.Str = UiText.Str(text)

    fun ofText(text: String): UiText.Str = UiText.Str(text)

    fun fromRaw(text: String): UiText.Str = UiText.Str(text)

    fun withDefault(@StringRes resId: Int): UiText.Res = resourceValue(resId)

    fun plain(text: String): UiText.Str = UiText.Str(text)

    fun text(@StringRes resId: Int): UiText.Res = resourceValue(resId)

    @Composable
    fun string(@StringRes resId: Int): String = stringResource(resId)

    /**
     * A non-null text wins, even an empty one, and only null falls back to the resource.
     */
    fun orText(@StringRes resId: Int, text: String?): UiText = when (text) {
        null -> UiText.resource(resId)
        else -> UiText.Str(text)
    }

    /**
     * Null becomes UiText.somethingWentWrong, unlike textOrEmpty, which gives empty.
     */
    fun fromNullableText(text: String?): UiText =
        text?.let { UiText.Str(it) } ?: UiText.somethingWentWrong

    fun textOrEmpty(text: String?): UiText = text?.let { UiText.Str(it) } ?: UiText.empty

    /** [text], or the empty text when there is none. */
    fun orEmpty(text: UiText?): UiText = text ?: UiText.empty
}

typealias StringResources = StringValues

/** A plain text, as the transfer status screen names it. */
typealias PlainText = UiText.Str

/** The string resource this id names, as a text (`R.string.x.asStringValue()`). */
fun Int.asStringValue(): UiText.Res = StringValues.resourceValue(this)
