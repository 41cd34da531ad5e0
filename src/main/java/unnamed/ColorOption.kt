package unnamed

import androidx.compose.ui.graphics.Color

/** A colour chosen by the caller for one part of a field (its text or its supporting line). */
class ColorOption(val color: Color)
