/*
 * Recomposition callback that calls IconLabel.showIconLabel again with the key, label, count and
 * style captured at construction, passing on the composer it is given.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoundComposable implements Function2 {
    public final long key;
    public final String label;
    public final Integer count;
    public final TimedRequestFactory style;
    public final int changed;

    public BoundComposable(long key, String label, Integer count, TimedRequestFactory style, int changed) {
        this.key = key;
        this.label = label;
        this.count = count;
        this.style = style;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer1 = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Sets the lowest bit of the stored flags before passing them through updateChangedFlags;
        // the incoming changed argument is only type-checked above.
        int updated = ComposeUtils.updateChangedFlags(changed | 1);
        String label1 = label;
        Integer count1 = count;
        TimedRequestFactory style1 = style;
        IconLabel.showIconLabel(key, label1, count1, style1, composer1, updated);
        return Unit.INSTANCE;
    }
}
