/*
 * Holds one shared ScaleSupplier, made once by ScaleFactory from UnitScaleSupplier.
 */
package unnamed

object ScaleDefaults {
    val defaultScale: ScaleSupplier = ScaleFactory.create(UnitScaleSupplier)
}
