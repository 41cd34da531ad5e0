/*
 * Builds a fixed default color palette each time it is invoked: four brand colors and an error
 * color from packed ARGB longs, white background and surface, and black or white content colors on
 * each. The shared INSTANCE serves as the default factory wherever a palette is looked up.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class DefaultColorSchemeFactory(i: Int) :
    Lambda<ColorPalette>(i),
    Callback<ColorPalette> {
    override fun invoke(): ColorPalette {
        return ColorPalette(
            primary = ColorConversions.colorOf(0xFF6200EEL),
            primaryVariant = ColorConversions.colorOf(0xFF3700B3L),
            secondary = ColorConversions.colorOf(0xFF03DAC6L),
            secondaryVariant = ColorConversions.colorOf(0xFF018786L),
            background = ColorLong.WHITE,
            surface = ColorLong.WHITE,
            error = ColorConversions.colorOf(0xFFB00020L),
            onPrimary = ColorLong.WHITE,
            onSecondary = ColorLong.BLACK,
            onBackground = ColorLong.BLACK,
            onSurface = ColorLong.BLACK,
            onError = ColorLong.WHITE,
        )
    }

    companion object {
        /**
         * Arity 0 matches invoke, which takes no arguments.
         */
        @JvmField
        val INSTANCE = DefaultColorSchemeFactory(0)
    }
}
