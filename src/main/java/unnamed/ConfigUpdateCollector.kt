/*
 * Turns successful resource emissions into a pair of formatted range values and reports them to
 * onChange.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ConfigUpdateCollector<T>(
    val onChange: (ConvertValue, ConvertValue) -> Unit,
    val left: ConvertValue,
    val right: ConvertValue
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val state = value as Resource.ResourceState<*, *>
        // Loading and error states are ignored; a value that is not a ResourceState fails the
        // cast.
        if (state is Resource.ResourceState.ResourceSuccess) {
            val data = state.data as RecordInfo
            // The left value takes data.from with a six-character limit; the right takes data.to
            // with a limit of two.
            val defaultLeft =
                ValueRangeFormatter.formatWithRange(left, data.from, withRange = false, startFrom = false, characterLimit = 6)
            val defaultRight =
                ValueRangeFormatter.formatWithRange(right, data.to, withRange = false, startFrom = true, characterLimit = 2)
            onChange(defaultLeft, defaultRight)
        }
    }
}
