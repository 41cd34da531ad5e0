/*
 * Holds a message's title, body, optional icon URL and backgroundColor for display.
 */
package unnamed

internal data class MessageUiModel(
    val title: String,
    val body: String,
    val iconUrl: String?,
    val backgroundColor: StatusIconFactory
)
