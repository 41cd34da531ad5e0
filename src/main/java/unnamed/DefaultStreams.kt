package unnamed

/** The job registry keyed launches use unless given another. */
internal object DefaultStreams {
    @JvmField
    val zeroSpacing = ExpiringEntryStore(0)
}
