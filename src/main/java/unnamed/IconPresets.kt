package unnamed

/**
 * Each preset wraps one style; only primary and secondary are public.
 */
object IconPresets {
    val primaryPreset = Preset(PrimaryStyle)

    val secondaryPreset = Preset(SecondaryStyle)

    private val rectanglePreset = Preset(RectangleStyle)

    private val outlinedPreset = Preset(OutlinedStyle)

    private val circlePreset = Preset(CircleStyle)
}
