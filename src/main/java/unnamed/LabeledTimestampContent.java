/*
 * Renders one order history item from the stored label, subtitle, tag, timestamp, style, action
 * and enabled flag, using the composer it is given, then returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.time.ZonedDateTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabeledTimestampContent implements Function2 {
    public final String label;
    public final String subtitle;
    public final String tag;
    public final ZonedDateTime timestamp;
    public final ConvertStatus style;
    public final ResultSupplier action;
    public final boolean enabled;
    public final int flags;
    /**
     * Passed to OrderHistoryItem unchanged as its last argument, while flags is recomputed before
     * each call.
     */
    public final int changed;

    public LabeledTimestampContent(String label, String subtitle, String tag, ZonedDateTime timestamp, ConvertStatus style, ResultSupplier action, boolean enabled, int flags, int changed) {
        this.label = label;
        this.subtitle = subtitle;
        this.tag = tag;
        this.timestamp = timestamp;
        this.style = style;
        this.action = action;
        this.enabled = enabled;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The changed argument unboxed above is ignored. Bit 0 of the stored flags is set instead,
        // so flags 4 becomes updateChangedFlags(5).
        int updateChangedFlags = ComposeUtils.updateChangedFlags(this.flags | 1);
        ConvertHistoryViewsKt.OrderHistoryItem(this.label, this.subtitle, this.tag, this.timestamp, this.style, this.action, this.enabled, composer, updateChangedFlags, this.changed);
        return Unit.INSTANCE;
    }
}
