/*
 * Immutable holder for one keyframe: a vector value, its easing and an arcMode int. Equality and
 * hashing use all three fields.
 */
package unnamed

class VectorizedKeyframeSpecElementInfo<V : Zi>(
    val vectorValue: V,
    val easing: Nv0,
    val arcMode: Int,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is VectorizedKeyframeSpecElementInfo<*>) {
            return false
        }
        if (vectorValue != other.vectorValue) {
            return false
        }
        if (easing != other.easing) {
            return false
        }
        return arcMode == other.arcMode
    }

    override fun hashCode(): Int {
        // With vectorValue hash 2, easing hash 3 and arcMode 1: (3 + 2 * 31) * 31 + 1 = 2016.
        return arcMode.hashCode() + ((easing.hashCode() + vectorValue.hashCode() * 31) * 31)
    }

    override fun toString(): String {
        // arcMode prints nested as "ArcMode(value=...)" even though it is stored as a plain Int.
        return "VectorizedKeyframeSpecElementInfo(vectorValue=" + vectorValue + ", easing=" + easing + ", arcMode=" +
            ("ArcMode(value=" + arcMode + ")") + ")"
    }
}
