package unnamed

import androidx.compose.ui.graphics.Color

/** The four glows that turn in the corners of the promo code page's background. */
val GlowPrimary = Color(0xFF7466F2)

val GlowSecondary = Color(0xFF5A9CF5)

val GlowTertiary = Color(0xFF30C77B)

val GlowQuaternary = Color(0xFFF7B23B)
