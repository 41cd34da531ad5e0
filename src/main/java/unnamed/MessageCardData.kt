/*
 * Holds a message card's icon type with an optional title and body text.
 */
package unnamed

data class MessageCardData(val type: NoticeIcon, val title: UiText?, val text: UiText?)
