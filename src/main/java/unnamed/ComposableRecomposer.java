/*
 * Restart lambda that draws ConvertHistoryPreview again with the Composer it receives, passing the
 * saved mask with bit 0 set through updateChangedFlags and dropping the int argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableRecomposer implements Function2 {
    public final int changed;

    public ComposableRecomposer(int i) {
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        ConvertHistoryViewsKt.ConvertHistoryPreview((Composer) obj, ComposeUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
