/*
 * Holds shared defaults created once on first access: a provider fed by a false-returning
 * supplier, a settings holder, a style and three alpha sets.
 */
package unnamed

object ComponentDefaults {
    val defaultFalse = StaticProvider(FalseSupplier)
    val lazyFjHolder = LocalValues.create(DefaultSettingsFactory)
    val defaultStyle = ClippedShapeModifier(true, Float.NaN, ColorValues.Unspecified)
    val outerPadding = AlphaLevels(0.16f, 0.24f, 0.08f, 0.24f)
    val innerPadding = AlphaLevels(0.08f, 0.12f, 0.04f, 0.12f)
    val compactPadding = AlphaLevels(0.08f, 0.12f, 0.04f, 0.1f)
}
