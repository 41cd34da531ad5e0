/*
 * Sealed set of two events, each carrying only nullable string fields.
 */
package unnamed

sealed interface EditEvent {
    data class Edit(val key: String?, val title: String?) : EditEvent
    data class Init(val type: String?) : EditEvent
}
