/*
 * Describes how a button is painted as a sealed set of styles, each giving its corner radius,
 * fill, text colour and optional border through composable getters. The theme-based styles read
 * LocalAppColors at composition time, so they follow whatever palette the enclosing theme
 * provides; Custom, Colored and Link return the values they were built with.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * How an AppButton is painted: its corner radius, fill and text colour. The named styles take
 * their colours from the theme; Custom, Colored and Link carry their own.
 */
sealed interface ButtonStyle {
    /**
     * Every style keeps this 12 dp radius except Custom, Colored and Link, which override it.
     */
    @Composable fun cornerRadius(): Dp = 12.dp
    @Composable fun containerColor(): Color
    @Composable fun contentColor(): Color
    /**
     * Null means no border; only Outlined returns a colour here.
     */
    @Composable fun borderColor(): Color? = null

    data object Primary : ButtonStyle {
        @Composable override fun containerColor() = LocalAppColors.current.accent
        @Composable override fun contentColor() = LocalAppColors.current.onAccent
    }

    /** Same look as Primary. */
    data object FILLED : ButtonStyle {
        @Composable override fun containerColor() = LocalAppColors.current.accent
        @Composable override fun contentColor() = LocalAppColors.current.onAccent
    }

    data object Secondary : ButtonStyle {
        @Composable override fun containerColor() = LocalAppColors.current.buttonSecondary
        @Composable override fun contentColor() = LocalAppColors.current.textPrimary
    }

    /** Same look as Secondary. */
    data object FLAT : ButtonStyle {
        @Composable override fun containerColor() = LocalAppColors.current.buttonSecondary
        @Composable override fun contentColor() = LocalAppColors.current.textPrimary
    }

    data object Outlined : ButtonStyle {
        /**
         * With a transparent fill, the theme border colour is what outlines this button.
         */
        @Composable override fun containerColor() = Color.Transparent
        @Composable override fun contentColor() = LocalAppColors.current.textPrimary
        @Composable override fun borderColor(): Color? = LocalAppColors.current.border
    }

    data object Danger : ButtonStyle {
        @Composable override fun containerColor() = LocalAppColors.current.danger
        @Composable override fun contentColor() = LocalAppColors.current.onAccent
    }

    /**
     * Custom and Colored take the radius as a plain Int turned into dp, so Custom(8, fill, text)
     * gives 8.dp corners.
     */
    data class Custom(val radius: Int, val container: Color, val content: Color) : ButtonStyle {
        @Composable override fun cornerRadius() = radius.dp
        @Composable override fun containerColor() = container
        @Composable override fun contentColor() = content
    }

    data class Colored(val radius: Int, val container: Color, val content: Color) : ButtonStyle {
        @Composable override fun cornerRadius() = radius.dp
        @Composable override fun containerColor() = container
        @Composable override fun contentColor() = content
    }

    /**
     * Link takes a Dp radius and lists content before container, the reverse of Custom and
     * Colored, so positional arguments must be swapped.
     */
    data class Link(val radius: Dp, val content: Color, val container: Color) : ButtonStyle {
        @Composable override fun cornerRadius() = radius
        @Composable override fun containerColor() = container
        @Composable override fun contentColor() = content
    }
}
