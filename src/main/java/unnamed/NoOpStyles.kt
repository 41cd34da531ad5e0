package unnamed

import android.text.TextPaint
import android.text.style.CharacterStyle

object NoOpStyles {
    /**
     * A CharacterStyle that does nothing.
     */
    val noOpStyle = object : CharacterStyle() {
        override fun updateDrawState(tp: TextPaint) {
            // No-op: intentionally does nothing
        }
    }
}
