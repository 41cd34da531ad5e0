package unnamed

import kotlinx.serialization.json.Json

/**
 * Pairs a value of any type with its Json status; neither may be null.
 */
class ValueWithStatus<C>(
    @JvmField val value: C,
    @JvmField val status: Json,
)
