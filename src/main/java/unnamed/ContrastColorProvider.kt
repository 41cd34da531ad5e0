/*
 * Supplies ripple alpha values for a node, read through NodeLocals from fn. An explicit alpha in
 * the local ripple settings wins. Otherwise the choice depends on the colour scheme and the
 * luminance of the current content colour.
 */
package unnamed

class ContrastColorProvider(
    val fn: ShadowModifierNode,
) : () -> RippleAlphaValues {

    override fun invoke(): RippleAlphaValues {
        val local = RippleAlphas.localSettings
        val settings = NodeLocals.current(fn, local) as RippleSettings?
        if (settings != null) {
            val alpha = settings.alpha
            // Settings that are present but have a null alpha fall through to the computed choice.
            if (alpha != null) {
                return alpha
            }
        }
        // The casts to ColorValue and SchemeFlags need non-null local values; a null would throw.
        val color = (NodeLocals.current(fn, ContentColorLocals.local) as ColorValue).value
        val b: RippleAlphaValues = if ((NodeLocals.current(fn, SchemeLocals.local) as SchemeFlags).isLight()) {
            // The test is strict: a luminance of exactly 0.5 gives lowLuminance. A dark scheme
            // ignores the colour entirely.
            if (ColorMath.luminance(color) > 0.5) {
                RippleAlphas.highLuminance
            } else {
                RippleAlphas.lowLuminance
            }
        } else {
            RippleAlphas.darkScheme
        }
        return b
    }
}
