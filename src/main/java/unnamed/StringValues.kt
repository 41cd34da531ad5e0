package unnamed

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

fun StringValue?.withDefault(): StringValue = this ?: StringValue.empty

@Composable
fun textValueOf(@StringRes resId: Int): String {
    val resources = LocalContext.current.resources
    val key = resources.getResourceEntryName(resId)
    // Locale settings override the bundled string by resource entry name; the resource is used
    // when lookup returns null.
    return LocalLocaleSettings.current.lookup(key) ?: resources.getString(resId)
}

@Composable
fun textValueOf(@StringRes resId: Int, vararg args: Any?): String =
    when {
        // With no args, plain lookup is used instead of format.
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

@Composable
fun textValueOf(value: StringValue): String = stringValue(LocalContext.current, value)

fun stringValue(context: Context, value: StringValue): String = when (value) {
    is StringValue.ResourceText -> {
        val resources = context.resources
        val key = resources.getResourceEntryName(value.resId)
        val args = value.args
        when {
            // Uses the global settings rather than the composition local, so this works without a
            // composition. Null and empty args both take the lookup path.
            args.isNullOrEmpty() -> GlobalLocaleSettings.settings.lookup(key)
                ?: resources.getString(value.resId)

            else -> GlobalLocaleSettings.settings.format(key, args.toList())
                ?: resources.getString(value.resId, *args.toTypedArray())
        }
    }

    is StringValue.Text -> value.value
    is StringValue.FromTextSet -> value.values.joinToString(separator = "") { stringValue(context, it) }
}

fun payload(@StringRes resId: Int): StringValue.ResourceText = StringValue.ResourceText(resId, args = null)

fun payload(@StringRes resId: Int, vararg args: Any?) = StringValue.ResourceText(resId, args = args.toList())

/**
 * Null text falls back to the resource; any other text, even empty, is used as given.
 */
fun orText(@StringRes resId: Int, text: String?): StringValue = when (text) {
    null -> StringValue.resource(resId)
    else -> StringValue.Text(text)
}

/**
 * Null becomes StringValue.fallback, unlike fallbackToEmptyText, which gives empty.
 */
fun String?.textWith(): StringValue =
    this?.let { StringValue.Text(it) } ?: StringValue.fallback

fun String?.fallbackToEmptyText(): StringValue = this?.let { StringValue.Text(it) } ?: StringValue.empty
