package unnamed

import kotlinx.serialization.json.Json as JsonFormat

/**
 * Pairs a value of any type with its JsonFormat status; neither may be null.
 */
class ValueWithStatus<C>(
    @JvmField val value: C,
    @JvmField val status: JsonFormat,
)
