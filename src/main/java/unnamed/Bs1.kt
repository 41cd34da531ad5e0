/*
 * Builds an As1 layout result from a size, alignment lines and a placement block, passing this as
 * receiver; d1 only forwards to S.
 */
package unnamed

interface Bs1 : h41 {
    fun S(width: Int, height: Int, alignmentLines: Map<xb, Int>, placementBlock: (W12.a) -> Unit): zs1 {
        // Each dimension must fit into 24 bits
        if ((width and -0x1000000) != 0 || (-0x1000000 and height) != 0) {
            // Any bit at or above 0x1000000 fails the check, so 16777216 and every negative value,
            // such as -1, are rejected before As1 is built.
            Me.A("Size($width x $height) is out of range. Each dimension must be between 0 and 16777215.")
            throw NullPointerException()
        }
        return As1(width, height, alignmentLines, this, placementBlock)
    }

    fun d1(width: Int, height: Int, alignmentLines: Map<xb, Int>, placementBlock: (W12.a) -> Unit): zs1 =
        S(width, height, alignmentLines, placementBlock)
}
