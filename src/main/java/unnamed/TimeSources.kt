package unnamed

/**
 * One shared clock; each invoke returns milliseconds since the Unix epoch.
 */
object TimeSources {
    // Supplies the current wall-clock time in milliseconds
    @JvmField
    val serviceHolder = System::currentTimeMillis
}
