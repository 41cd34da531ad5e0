package unnamed

/**
 * Holds two composition locals. The first is a static provider defaulting to the ElevationOverlay
 * object, and the second is created from a factory yielding DpValue(0).
 */
object SessionLocals {
    /**
     * When nothing provides a value, EmptyStateFactory supplies the ElevationOverlay object.
     */
    val fallbackStateLocal = StaticProvider<ElevationOverlay>(EmptyStateFactory)
    val stateHolderFactory = LocalFactory.create(ProviderFactory)

    object EmptyStateFactory : Function0<ElevationOverlay> {
        override fun invoke(): ElevationOverlay {
            return ElevationOverlay
        }
    }

    object ProviderFactory : Function0<DpValue> {
        override fun invoke(): DpValue {
            // The default for stateHolderFactory is a DpValue of 0.
            return DpValue(0)
        }
    }
}
