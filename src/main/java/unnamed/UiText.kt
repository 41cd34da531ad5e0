/*
 * Models displayable text as a string resource with arguments, a literal string, or a list of
 * both, turned into a string either against a Context or during composition. Every combineWith
 * call returns a Combined, and a Combined argument has its children spliced in rather than being
 * nested, so chained combining builds one flat list.
 */
package unnamed

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.belvirel.bundle.R

/** Text given as a string resource, a plain string or a combination of both. */
sealed interface UiText {

    @Composable fun renderComposable() {
        Text(text = compose())
    }

    /**
     * Being composable, this can only run during composition, unlike resolve, which works anywhere
     * a Context is available.
     */
    @Composable fun compose(): String = stringValueOf()

    fun resolve(context: Context): String

    fun combineWith(other: UiText): Combined

    data class Combined(
        val children: List<UiText>,
    ) : UiText {

        /**
         * Combined([a]).append(Combined([b, c])) gives Combined([a, b, c]), while a Str or Res
         * argument is added as a single child.
         */
        fun append(other: UiText): Combined = when (other) {
            is Str -> copy(children = children + other)
            is Res -> copy(children = children + other)
            is Combined -> copy(children = children + other.children)
        }

        override fun combineWith(other: UiText): Combined = append(other)

        override fun resolve(context: Context): String = context.stringValue(text = this)
    }

    data class Res(
        @StringRes val value: Int,
        val args: List<*>?,
    ) : UiText {

        /**
         * This resource always comes first; a Combined argument contributes its children after it.
         */
        fun append(other: UiText): Combined = when (other) {
            is Str -> Combined(children = listOf(this, other))
            is Res -> Combined(children = listOf(this, other))
            is Combined -> Combined(children = listOf(this) + other.children)
        }

        override fun combineWith(other: UiText): Combined = append(other)

        override fun resolve(context: Context): String = context.stringValue(text = this)
    }

    data class Str(
        val value: String,
    ) : UiText {
        fun append(other: UiText): Combined = when (other) {
            is Str -> Combined(children = listOf(this, other))
            is Res -> Combined(children = listOf(this, other))
            is Combined -> Combined(children = listOf(this) + other.children)
        }

        override fun combineWith(other: UiText): Combined = append(other)

        override fun resolve(context: Context): String = context.stringValue(text = this)
    }

    companion object {
        val empty: Str = Str(value = "")
        val newline: Str = Str(value = "\n")
        val somethingWentWrong: Res = resource(R.string.ui_errors_something_went_wrong)

        /**
         * The varargs are stored as a list, so resource(id) with no arguments gives an empty list,
         * not null.
         */
        fun resource(resId: Int, vararg args: Any): Res = Res(
            value = resId,
            args = args.asList(),
        )
    }
}
