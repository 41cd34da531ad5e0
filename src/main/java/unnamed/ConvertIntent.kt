/*
 * Closed set of intents for converting between two values: a convert click, edits to the source or
 * target text, and initialization with both values.
 */
package unnamed

sealed interface ConvertIntent {
    data object ConvertClicked : ConvertIntent

    data class FromValueChanged(
        val text: String,
    ) : ConvertIntent

    data class ToValueChanged(
        val text: String,
    ) : ConvertIntent

    data class Initialized(
        val fromConvertValue: ConvertValue,
        val toConvertValue: ConvertValue,
    ) : ConvertIntent
}
