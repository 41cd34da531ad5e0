/*
 * Holds fixed colors, each built by rgbColor from red, green and blue components, and all created
 * once when the object is first accessed. They fall into light-scheme names, dark-scheme names,
 * md_theme_ names and hex-named values, and every component shown lies between 0 and 255.
 */
package unnamed

object M3ColorSeed {

    val BackgroundLightColor = rgbColor(254, 247, 255)
    val SurfaceContainerHighestLightColor = rgbColor(230, 224, 233)
    val SurfaceContainerHighLightColor = rgbColor(236, 230, 240)
    val SurfaceVariantLight = rgbColor(231, 224, 236)
    /**
     * This value, the next two and the two white dark entries below are separate values that all
     * hold 255, 255, 255, so changing one leaves the others as they are.
     */
    val OnTertiaryLight = rgbColor(255, 255, 255)
    val OnPrimaryLightMediumContrast = rgbColor(255, 255, 255)
    val OnErrorLight = rgbColor(255, 255, 255)
    val OnSurfaceLightHighContrast = rgbColor(0, 0, 0)
    val ErrorContainerLight = rgbColor(249, 222, 220)
    val OnSurfaceVarientLightContrast = rgbColor(73, 69, 79)

    val OnTertiaryDark = rgbColor(255, 255, 255)
    val OnPrimaryContainerDarkMediumContrast = rgbColor(255, 255, 255)
    val OnSurfaceVarientDarkMediumContrast = rgbColor(202, 196, 208)

    val md_theme_light_inverseSurface = rgbColor(50, 47, 53)
    val md_theme_light_primary = rgbColor(103, 80, 164)
    val md_theme_light_outline = rgbColor(121, 116, 126)
    val md_theme_light_secondaryContainer = rgbColor(232, 222, 248)
    val md_theme_light_error = rgbColor(179, 38, 30)
    val md_theme_light_tertiary = rgbColor(125, 82, 96)

    val md_theme_dark_surface = rgbColor(29, 27, 32)

    /**
     * Each name here spells its components in hex: Color410E0B is 0x41, 0x0E, 0x0B, that is 65,
     * 14, 11.
     */
    val Color410E0B = rgbColor(65, 14, 11)
    val ColorDED8E1 = rgbColor(222, 216, 225)
    val ColorF3EDF7 = rgbColor(243, 237, 247)
    val ColorF5EFF7 = rgbColor(245, 239, 247)
    val ColorF7F2FA = rgbColor(247, 242, 250)
    val Color21005D = rgbColor(33, 0, 93)
    val ColorD0BCFF = rgbColor(208, 188, 255)
    val ColorEADDFF = rgbColor(234, 221, 255)
    val Color1D192B = rgbColor(29, 25, 43)
    val Color625B71 = rgbColor(98, 91, 113)
    val Color31111D = rgbColor(49, 17, 29)
    val ColorFFD8E4 = rgbColor(255, 216, 228)
}
