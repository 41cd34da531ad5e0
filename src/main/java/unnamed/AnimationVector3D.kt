/*
 * Holds three mutable float components addressed by index 0 to 2, so generic animation code can
 * read, write, reset and copy them through the base class methods without knowing the dimension.
 */
package unnamed

class AnimationVector3D constructor(v1: Float, v2: Float, v3: Float) : AnimationVector() {
    var v1: Float = v1

    var v2: Float = v2

    var v3: Float = v3

    val size: Int = 3

    /**
     * An index outside 0 to 2, such as 3 or -1, reads as 0.0f instead of throwing.
     */
    override fun a(index: Int): Float {
        return when (index) {
            0 -> v1
            1 -> v2
            2 -> v3
            else -> 0.0f
        }
    }

    override fun b(): Int {
        return size
    }

    override fun c(): AnimationVector {
        // Returns a new zero vector, not a copy of the current values.
        return AnimationVector3D(0.0f, 0.0f, 0.0f)
    }

    override fun d() {
        v1 = 0.0f
        v2 = 0.0f
        v3 = 0.0f
    }

    override fun e(value: Float, index: Int) {
        // A write to an index outside 0 to 2 is ignored.
        when (index) {
            0 -> v1 = value
            1 -> v2 = value
            2 -> v3 = value
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other is AnimationVector3D) {
            return other.v1 == v1 && other.v2 == v2 && other.v3 == v3
        }
        return false
    }

    override fun hashCode(): Int {
        var result = v1.hashCode()
        result = 31 * result + v2.hashCode()
        result = 31 * result + v3.hashCode()
        return result
    }

    override fun toString(): String {
        return "AnimationVector3D: v1 = $v1, v2 = $v2, v3 = $v3"
    }
}
