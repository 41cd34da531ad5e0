package unnamed

import androidx.compose.ui.graphics.Color

/** Colours of an icon button. */
sealed interface IconColors {
    /** The icon drawn in [tint] on [background], [padding] dp inside the button's edge. */
    data class Custom(val padding: Int, val background: Color, val tint: Color) : IconColors
}
