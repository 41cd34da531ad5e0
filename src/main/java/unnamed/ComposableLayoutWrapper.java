/*
 * Recomposition callback for the turnover chart. It captures every argument of a TurnoverChart
 * call, and when Compose invokes it with a Composer, it replays that call with the same values.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLayoutWrapper implements Function2 {
    /**
     * Changed-flags bitmask from the original call. invoke sets its lowest bit and passes the
     * result through ComposeUtils.updateChangedFlags.
     */
    public final int $$changed;
    /**
     * Bitmask of parameters left at their defaults; it is passed through unchanged.
     */
    public final int $$default;
    public final long $animationDurationMs;
    public final boolean $animationEnabled;
    public final int $maxPoints;
    public final androidx.compose.ui.e $modifier;
    public final ArrayList $this_TurnoverChart;
    public final float $tooltipMaxValue;
    public final float $tooltipMinValue;

    public ComposableLayoutWrapper(androidx.compose.ui.e modifier, ArrayList items, float tooltipMinValue, float tooltipMaxValue, long animationDurationMs, int maxPoints, boolean animationEnabled, int changed, int defaults) {
        this.$modifier = modifier;
        this.$this_TurnoverChart = items;
        this.$tooltipMinValue = tooltipMinValue;
        this.$tooltipMaxValue = tooltipMaxValue;
        this.$animationDurationMs = animationDurationMs;
        this.$maxPoints = maxPoints;
        this.$animationEnabled = animationEnabled;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();

        int changedFlags = ComposeUtils.updateChangedFlags(this.$$changed | 1);
        TurnoverChartKt.TurnoverChart(this.$modifier, this.$this_TurnoverChart, this.$tooltipMinValue, this.$tooltipMaxValue, this.$animationDurationMs, this.$maxPoints, this.$animationEnabled, composer, changedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
