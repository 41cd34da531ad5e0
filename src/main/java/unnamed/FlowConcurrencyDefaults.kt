package unnamed

internal object FlowConcurrencyDefaults {
    @JvmField
    val DEFAULT_CONCURRENCY: Int = 0

    init {
        systemProp(
            "kotlinx.coroutines.flow.defaultConcurrency",
            16,
            1,
            Int.MAX_VALUE
        )
    }
}
