/*
 * Lets a Compose DrawStyle be used as a text span on Android by copying a Fill or Stroke onto the
 * TextPaint each time the text is drawn.
 */
package unnamed

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

class DrawStyleSpan(val style: DrawStyle) : CharacterStyle(), UpdateAppearance {

	/**
	 * A null paint is ignored, and a style other than Fill or Stroke leaves the paint unchanged.
	 */
	override fun updateDrawState(drawState: TextPaint?) {
		if (drawState != null) {
			when (val style = style) {
				Fill -> {
					drawState.style = Paint.Style.FILL
				}

				is Stroke -> {
					drawState.style = Paint.Style.STROKE
					drawState.strokeWidth = style.width
					drawState.strokeMiter = style.miter
					// Join and cap values with no Android match fall back to MITER and BUTT.
					drawState.strokeJoin = when (style.join) {
						StrokeJoin.Miter -> Paint.Join.MITER
						StrokeJoin.Round -> Paint.Join.ROUND
						StrokeJoin.Bevel -> Paint.Join.BEVEL
						else -> Paint.Join.MITER
					}
					drawState.strokeCap = when (style.cap) {
						StrokeCap.Butt -> Paint.Cap.BUTT
						StrokeCap.Round -> Paint.Cap.ROUND
						StrokeCap.Square -> Paint.Cap.SQUARE
						else -> Paint.Cap.BUTT
					}
					// Any path effect already on the paint is cleared, and a pathEffect set on the
					// Stroke is not applied.
					drawState.pathEffect = null
				}
			}
		}
	}
}
