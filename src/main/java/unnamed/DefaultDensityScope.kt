package unnamed

/**
 * Density of 1 and left-to-right layout direction; the size is left unspecified.
 */
object DefaultDensityScope : LayoutScopeInfo {
    /**
     * Both factors are 1, so dimensions convert without scaling.
     */
    override val density = FixedDensity(1f, 1f)
    override val layoutDirection = LayoutDirection.Ltr

    // Width and height both packed as NaN, i.e. an unspecified size.
    override val size: Long = 9205357640488583168L
}
