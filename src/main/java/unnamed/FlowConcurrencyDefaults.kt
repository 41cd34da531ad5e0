/*
 * Reads the default flow concurrency once from a system property, passing a default of 16 and
 * bounds 1 to Int.MAX_VALUE.
 */
package unnamed

internal object FlowConcurrencyDefaults {
    @JvmField
    val DEFAULT_CONCURRENCY: Int

    init {
        DEFAULT_CONCURRENCY = systemProp(
            "kotlinx.coroutines.flow.defaultConcurrency",
            16,
            1,
            Int.MAX_VALUE
        )
    }
}
