package unnamed

object DefaultSpacing {
    @JvmField
    val zeroSpacing = ExpiringEntryStore(0)
}
