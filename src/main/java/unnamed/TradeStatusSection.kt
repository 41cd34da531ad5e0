/*
 * Draws the status corner of a ticket message: the send time once it is sent, a small spinner
 * while loading, and nothing on error. AnimatedContent keyed on the message state animates the
 * switch between these. In text mode the time sits in a rounded, colored pill inside an outer
 * padding; otherwise it is plain one-line text.
 */
package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text

@Composable
fun tradeStatusContent(
    message: TicketMessageUiModel,
    isTextModeModel: Boolean,
) {
    // Text color comes from the current LocalSystemBarsStyle composition local, so both time
    // variants share it.
    val textColor = LocalSystemBarsStyle.current.textColor()

    // The 8dp outer padding applies only in text mode and stays in place even when the error state
    // draws nothing.
    Box(
        modifier = Modifier.padding(if (isTextModeModel) 8.dp else 0.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // The lambda uses its state argument, not message.state, so each outgoing or incoming
        // frame draws the content for its own state.
        AnimatedContent(message.state) { state ->
            when (state) {
                TicketMessageState.SENT ->
                    if (isTextModeModel) {
                        // isMe is nullable; null is treated like false, so the other background is
                        // used.
                        val backgroundColor = if (message.isMe == true) {
                            LocalSystemBarsStyle.current.bubbleColor()
                        } else {
                            LocalSystemBarsStyle.current.colorState.value
                        }

                        Text(
                            text = message.created?.toString()?.formatHourMinute() ?: "",
                            style = LocalContext.current.labelSmall,
                            color = textColor,
                            modifier = Modifier
                                .background(backgroundColor, RoundedCornerShape(21))
                                .padding(horizontal = 8.dp, vertical = 4.dp),
                        )
                    } else {
                        Text(
                            text = message.created?.toString()?.formatHourMinute() ?: "",
                            style = LocalContext.current.labelSmall,
                            color = textColor,
                            overflow = TextOverflow.Visible,
                            maxLines = 1,
                        )
                    }

                // Loading shows a 10dp spinner with round stroke caps in the same text color.
                TicketMessageState.LOADING ->
                    Indicator(
                        modifier = Modifier.size(10.dp),
                        strokeCap = StrokeCap.Round,
                        color = LocalSystemBarsStyle.current.textColor()
                    )

                TicketMessageState.ERROR -> Unit
            }
        }
    }
}
