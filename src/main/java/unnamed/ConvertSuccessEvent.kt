/*
 * Closed event type with one data object case, so a when over it is exhaustive.
 */
package unnamed

sealed interface ConvertSuccessEvent {
    data object ShowConvertSuccessMessage : ConvertSuccessEvent
}
