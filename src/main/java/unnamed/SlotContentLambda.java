/*
 * Replays SlotContents.render with the captured type, resource id and change flags when invoked
 * with a Composer, returning Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SlotContentLambda implements Function2 {
    public final int $type;
    public final int $nameResId;
    public final int $$changed;

    public SlotContentLambda(int i, int i2, int i3) {
        this.$type = i;
        this.$nameResId = i2;
        this.$$changed = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit of the captured flags is set before ComposeUtils.updateChangedFlags is
        // applied; the Integer argument is only unboxed.
        int updateChangedFlags = ComposeUtils.updateChangedFlags(this.$$changed | 1);
        SlotContents.render(this.$type, this.$nameResId, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
