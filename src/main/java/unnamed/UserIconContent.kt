/*
 * Draws a circular placeholder avatar of the given size in the secondary background color. Inside
 * it shows either the text, centered at 28 sp, or a 24 dp user icon. Nothing is drawn at all when
 * a title or an icon resource is present.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belvirel.bundle.R

class UserIconContent(
    private val title: String?,
    private val iconRes: Int?,
    private val modifier: Modifier,
    private val size: Float,
    private val text: String?
) {
    @Composable
    operator fun invoke() {
        // The placeholder avatar is only drawn when there is neither a title nor an icon
        if (title == null && iconRes == null) {
            // The caller's modifier comes first, so any padding it adds lies outside the circle;
            // background then size makes the circle fill exactly size by size dp.
            Box(
                modifier = modifier
                    .background(LocalAppColors.current.backgroundSecondary, CircleShape)
                    .size(size.dp),
                contentAlignment = Alignment.Center
            ) {
                // Text takes precedence over the icon, and an empty string still takes the text
                // branch, so the icon appears only when text is null.
                if (text != null) {
                    Text(
                        text = text,
                        color = LocalAppColors.current.textPrimary,
                        fontSize = 28.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 28.sp,
                        overflow = TextOverflow.Ellipsis
                    )
                } else {
                    // Tinted with textPrimary, the same color the text branch uses, and held at 24
                    // dp whatever the avatar size.
                    TintedIcon(
                        Modifier.size(24.dp),
                        R.drawable.ic_user,
                        LocalAppColors.current.textPrimary
                    )
                }
            }
        }
    }
}
