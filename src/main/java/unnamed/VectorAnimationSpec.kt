/*
 * Returns isInfinite from a() and builds each spec from initial and target through the stored
 * lambda.
 */
package unnamed

class VectorAnimationSpec(
    val isInfinite: Boolean,
    val spec: (r31, r31) -> FG0<r31>
) : KA2 {

    override fun a(): Boolean {
        return isInfinite
    }

    override fun b(initial: r31, target: r31): FG0<r31> {
        return spec(initial, target)
    }
}
