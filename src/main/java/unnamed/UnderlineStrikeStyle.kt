package unnamed

import android.text.TextPaint
import android.text.style.CharacterStyle

/**
 * Стиль для установки текста как подчёркнутого и зачеркнутого.
 *
 * @param isUnderlined Если true, текст будет подчёркнут
 * @param isStrikeThrough Если true, текст будет зачёркнут
 */
class UnderlineStrikeStyle(
    val isUnderlined: Boolean,
    val isStrikeThrough: Boolean
) : CharacterStyle() {
    /**
     * Both flags are always assigned, so false clears underline or strike-through set by an
     * earlier span.
     */
    override fun updateDrawState(tp: TextPaint) {
        tp.isUnderlineText = isUnderlined
        tp.isStrikeThruText = isStrikeThrough
    }
}
