/*
 * Wraps a packed color Long as a ColorStyle with no shader. Alpha and the text form come from a
 * Color built over the same value.
 */
package unnamed

class ColorValue(val value: Long) : ColorStyle {

    override val alpha: Float
        get() = Color(value).alpha

    override val shader: Shader?
        get() = null

    override val packedValue: Long
        get() = value

    init {
        // 16L is the packed value of an unspecified color
        require(value != 16L) { "ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead." }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColorValue) return false

        // Equality goes through Color.compare, while hashCode hashes the raw Long.
        if (!Color(value).compare(Color(other.value))) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

     override fun toString(): String {
        return "ColorStyle(value=${Color(value).describe()})"
     }
}
