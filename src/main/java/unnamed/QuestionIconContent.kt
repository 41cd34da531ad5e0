/*
 * Draws a 24 dp question-circle icon tinted with a color kept as a packed Long.
 */
package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/* synthetic */ class QuestionIconContent(private val color: Long) {
    @Composable
    operator fun invoke() {
        // The Long is reinterpreted bit for bit as the ULong that Compose's Color value
        // constructor takes.
        TintedIcon(
            modifier = Modifier.size(24.dp),
            icon = R.drawable.ic_question_circled,
            tint = Color(color.toULong())
        )
    }
}
