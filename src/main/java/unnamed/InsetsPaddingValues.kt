/*
 * Turns the minimum sizes of an insets measurable into padding values, converting each measured
 * size through the same density's toUnits.
 */
package unnamed

internal data class InsetsPaddingValues(
    val insets: IntrinsicSizeMeasurable,
    val density: PixelDensity
) : ModifierColors {

    override fun heightPadding() = this.density.toUnits(this.insets.minHeight(this.density))

    override fun heightPaddingFor(direction: Direction) =
        this.density.toUnits(this.insets.minHeightFor(this.density, direction))

    override fun widthPaddingFor(direction: Direction) =
        this.density.toUnits(this.insets.minWidthFor(this.density, direction))

    override fun widthPadding() = this.density.toUnits(this.insets.minWidth(this.density))

}
