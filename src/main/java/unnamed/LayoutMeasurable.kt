/*
 * Describes a layout element with a sticky flag whose four intrinsic-size methods all report the
 * measured size of its placeable, so the answer does not change with the size passed in.
 */
package unnamed

interface LayoutMeasurable : LayoutElement {

    val isSticky: Boolean

    // Constraints and layout direction are evaluated, but only the placeable's size is returned.
    fun minIntrinsicHeight(
        measureScope: IntrinsicScope,
        measurable: MeasurableItem,
        i: Int
    ): Int {
        // Height queries pass the size as the first argument of create, while width queries pass
        // it as the second.
        ConstraintsFactory.create(i, 0, 13)
        measureScope.layoutDirection
        return placeable().height
    }

    fun minIntrinsicWidth(
        measureScope: IntrinsicScope,
        measurable: MeasurableItem,
        i: Int
    ): Int {
        ConstraintsFactory.create(0, i, 7)
        measureScope.layoutDirection
        return placeable().width
    }

    fun maxIntrinsicWidth(
        measureScope: IntrinsicScope,
        measurable: MeasurableItem,
        i: Int
    ): Int {
        ConstraintsFactory.create(0, i, 7)
        measureScope.layoutDirection
        return placeable().width
    }

    fun maxIntrinsicHeight(
        measureScope: IntrinsicScope,
        measurable: MeasurableItem,
        i: Int
    ): Int {
        ConstraintsFactory.create(i, 0, 13)
        measureScope.layoutDirection
        return placeable().height
    }

    /**
     * Implementers supply the measured layout that every intrinsic method reads.
     */
    fun placeable(): MeasuredLayout
}
