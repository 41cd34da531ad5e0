/*
 * Holds every argument of a chart composable and replays them through invoke. It passes the
 * Composer plus two flag words, changed with bit 0 forced on and defaultChanged as stored, each
 * run through U44.u.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParameterizedComposable implements Function2 {
	public final float minValue;
	public final float maxValue;
	public final float step;
	public final List values;
	public final float strokeWidth;
	public final float pointRadius;
	public final boolean showGrid;
	public final boolean showLabels;
	public final Pair2 horizontalRange;
	public final Pair2 verticalRange;
	public final long lineColor;
	public final long fillColor;
	public final long gridColor;
	/**
	 * Flags passed to the composable; changed gets bit 0 set at call time, while defaultChanged is
	 * forwarded without that bit.
	 */
	public final int changed;
	public final int defaultChanged;

	public ParameterizedComposable(float minValue, float maxValue, float step, List values, float strokeWidth, float pointRadius, boolean showGrid, boolean showLabels, Pair2 horizontalRange, Pair2 verticalRange, long lineColor, long fillColor, long gridColor, int changed, int defaultChanged) {
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.step = step;
		this.values = values;
		this.strokeWidth = strokeWidth;
		this.pointRadius = pointRadius;
		this.showGrid = showGrid;
		this.showLabels = showLabels;
		this.horizontalRange = horizontalRange;
		this.verticalRange = verticalRange;
		this.lineColor = lineColor;
		this.fillColor = fillColor;
		this.gridColor = gridColor;
		this.changed = changed;
		this.defaultChanged = defaultChanged;
	}

	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Integer) obj2).getClass();
		float minValue = this.minValue;
		float maxValue = this.maxValue;
		float step = this.step;
		List values = this.values;
		float strokeWidth = this.strokeWidth;
		float pointRadius = this.pointRadius;
		boolean showGrid = this.showGrid;
		boolean showLabels = this.showLabels;
		Pair2 horizontalRange = this.horizontalRange;
		Pair2 verticalRange = this.verticalRange;
		long lineColor = this.lineColor;
		long fillColor = this.fillColor;
		long gridColor = this.gridColor;
		// Bit 0 is forced on changed only, before U44.u; for example, a stored changed of 6
		// becomes 7 before conversion.
		int u = U44.u(this.changed | 1);
		// defaultChanged goes to U44.u unmodified, with no bit forced on.
		int u2 = U44.u(this.defaultChanged);
		// Arguments keep the constructor's order, with composer and the two converted flag words
		// last.
		ChartContent.Chart(minValue, maxValue, step, values, strokeWidth, pointRadius, showGrid, showLabels, horizontalRange, verticalRange, lineColor, fillColor, gridColor, composer, u, u2);
		return Unit.INSTANCE;
	}
}
