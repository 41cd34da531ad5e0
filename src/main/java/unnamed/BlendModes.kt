/*
 * Maps the integer ids tested by BlendModeIds.matches to Android blend modes, either as BlendMode
 * or as the older PorterDuff.Mode. Each when tests the ids in order and the first match wins, so
 * an Int that matched more than one id would get the earlier mode. Any value that matches no
 * listed id gives SRC_OVER in both functions.
 */
package unnamed

import android.graphics.BlendMode
import android.graphics.PorterDuff

/**
 * Covers ids 0 through 28, one BlendMode for each; for example id 12 gives PLUS and id 24 gives
 * MULTIPLY.
 */
fun Int.toBlendMode(): BlendMode {

    return when {
        BlendModeIds.matches(this, 0) -> BlendMode.CLEAR
        BlendModeIds.matches(this, 1) -> BlendMode.SRC
        BlendModeIds.matches(this, 2) -> BlendMode.DST
        BlendModeIds.matches(this, 3) -> BlendMode.SRC_OVER
        BlendModeIds.matches(this, 4) -> BlendMode.DST_OVER
        BlendModeIds.matches(this, 5) -> BlendMode.SRC_IN
        BlendModeIds.matches(this, 6) -> BlendMode.DST_IN
        BlendModeIds.matches(this, 7) -> BlendMode.SRC_OUT
        BlendModeIds.matches(this, 8) -> BlendMode.DST_OUT
        BlendModeIds.matches(this, 9) -> BlendMode.SRC_ATOP
        BlendModeIds.matches(this, 10) -> BlendMode.DST_ATOP
        BlendModeIds.matches(this, 11) -> BlendMode.XOR
        BlendModeIds.matches(this, 12) -> BlendMode.PLUS
        BlendModeIds.matches(this, 13) -> BlendMode.MODULATE
        BlendModeIds.matches(this, 14) -> BlendMode.SCREEN
        BlendModeIds.matches(this, 15) -> BlendMode.OVERLAY
        BlendModeIds.matches(this, 16) -> BlendMode.DARKEN
        BlendModeIds.matches(this, 17) -> BlendMode.LIGHTEN
        BlendModeIds.matches(this, 18) -> BlendMode.COLOR_DODGE
        BlendModeIds.matches(this, 19) -> BlendMode.COLOR_BURN
        BlendModeIds.matches(this, 20) -> BlendMode.HARD_LIGHT
        BlendModeIds.matches(this, 21) -> BlendMode.SOFT_LIGHT
        BlendModeIds.matches(this, 22) -> BlendMode.DIFFERENCE
        BlendModeIds.matches(this, 23) -> BlendMode.EXCLUSION
        BlendModeIds.matches(this, 24) -> BlendMode.MULTIPLY
        BlendModeIds.matches(this, 25) -> BlendMode.HUE
        BlendModeIds.matches(this, 26) -> BlendMode.SATURATION
        BlendModeIds.matches(this, 27) -> BlendMode.COLOR
        BlendModeIds.matches(this, 28) -> BlendMode.LUMINOSITY
        else -> BlendMode.SRC_OVER
    }
}

/**
 * Covers only ids 0 to 17; ids 18 to 28 match no branch here and so return SRC_OVER.
 */
fun Int.toPorterDuffMode(): PorterDuff.Mode {

    // modes without a PorterDuff counterpart fall back to SRC_OVER
    return when {
        BlendModeIds.matches(this, 0) -> PorterDuff.Mode.CLEAR
        BlendModeIds.matches(this, 1) -> PorterDuff.Mode.SRC
        BlendModeIds.matches(this, 2) -> PorterDuff.Mode.DST
        BlendModeIds.matches(this, 3) -> PorterDuff.Mode.SRC_OVER
        BlendModeIds.matches(this, 4) -> PorterDuff.Mode.DST_OVER
        BlendModeIds.matches(this, 5) -> PorterDuff.Mode.SRC_IN
        BlendModeIds.matches(this, 6) -> PorterDuff.Mode.DST_IN
        BlendModeIds.matches(this, 7) -> PorterDuff.Mode.SRC_OUT
        BlendModeIds.matches(this, 8) -> PorterDuff.Mode.DST_OUT

        BlendModeIds.matches(this, 9) -> PorterDuff.Mode.SRC_ATOP
        BlendModeIds.matches(this, 10) -> PorterDuff.Mode.DST_ATOP
        BlendModeIds.matches(this, 11) -> PorterDuff.Mode.XOR
        // Id 12 maps to ADD here, the same id that gives BlendMode.PLUS.
        BlendModeIds.matches(this, 12) -> PorterDuff.Mode.ADD
        BlendModeIds.matches(this, 14) -> PorterDuff.Mode.SCREEN
        BlendModeIds.matches(this, 15) -> PorterDuff.Mode.OVERLAY
        BlendModeIds.matches(this, 16) -> PorterDuff.Mode.DARKEN
        BlendModeIds.matches(this, 17) -> PorterDuff.Mode.LIGHTEN
        // Id 13 maps to PorterDuff MULTIPLY, while the same id gives BlendMode.MODULATE; id 24 has
        // no branch here. Since ids 0 to 17 are distinct, testing 13 last does not change any
        // result.
        BlendModeIds.matches(this, 13) -> PorterDuff.Mode.MULTIPLY
        else -> PorterDuff.Mode.SRC_OVER
    }
}
