/*
 * Describes a shadow-style modifier by its clip flag, elevation and color, and builds a
 * ShadowModifierNode from them when asked. equals and hashCode compare and mix the same three
 * values, so two equal descriptions can be recognised and reused.
 */
package unnamed

import androidx.compose.ui.node.DelegatableNode

class ClippedShapeModifier(
    val clip: Boolean,
    val elevation: Float,
    val color: Long
) : LayoutFactory {

    override fun a(i: StateProvider): DelegatableNode {
        // The color reaches the node through an iW object whose a() reads this modifier's color on
        // every call.
        val instance = object : iW {
            override fun a(): Long = this@ClippedShapeModifier.color
        }
        return ShadowModifierNode(i, clip, elevation, instance)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ClippedShapeModifier) {
            return false
        }
        if (clip != other.clip) {
            return false
        }
        if (!Zs0.a(elevation, other.elevation)) {
            return false
        }
        if (!n41.c(null, null)) {
            return false
        }
        return Color2.c(color, other.color)
    }

    override fun hashCode(): Int {
        // The clip hash times 31 and the elevation go through f10.c with 961, which is 31 squared,
        // and the color hash is added to that result.
        val c = f10.c(clip.hashCode() * 31, elevation, 961)
        return color.hashCode() + c
    }
}
