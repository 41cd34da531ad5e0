/*
 * Draws a ring of the given colour on a ChartCanvas, then an optional inner circle. The outer
 * circle's radius is half of size converted to pixels, and its stroke is strokeWidth; a size of 24
 * gives a radius of 12 in the canvas's pixel conversion. The inner circle, drawn with no stroke
 * style passed, appears only when innerRadius holds a positive value, so 0 omits it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawProgressBorder implements Function1 {
    public final long color;
    public final float size;
    public final float strokeWidth;
    public final DpValueState innerRadius;

    public DrawProgressBorder(long color, float size, float strokeWidth, DpValueState innerRadius) {
        this.color = color;
        this.size = size;
        this.strokeWidth = strokeWidth;
        this.innerRadius = innerRadius;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ChartCanvas chartCanvas = (ChartCanvas) obj;
        float f = 2;
        ChartCanvas.drawCircle(chartCanvas, this.color, chartCanvas.toPixels(this.size) / f, 0L, new StrokeStyle(chartCanvas.toPixels(this.strokeWidth), 0.0f, 0, 0, 30), 108);
        long color = this.color;
        DpValueState innerRadius = this.innerRadius;
        if (Float.compare(((DpValue) innerRadius.getValue()).value, 0) > 0) {
            ChartCanvas.drawCircle(chartCanvas, color, chartCanvas.toPixels(((DpValue) innerRadius.getValue()).value), 0L, null, 124);
        }
        return Unit.INSTANCE;
    }
}
