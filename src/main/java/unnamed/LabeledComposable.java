/*
 * Captures the arguments of a LabeledRow call. When invoked with a Composer and an Integer, it
 * calls LabeledRow again with those arguments and that Composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabeledComposable implements Function2 {
    public final androidx.compose.ui.e modifier;

    public final boolean enabled;

    public final ContentBlock content;


    public final ComposableSlot leading;

    public final ComposableSlot trailing;

    public final int changed;

    /**
     * Stores the values as given, so null slots pass straight to LabeledRow.
     */
    public LabeledComposable(androidx.compose.ui.e modifier, boolean enabled, ContentBlock content, ComposableSlot leading, ComposableSlot trailing, int changed) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.content = content;
        this.leading = leading;
        this.trailing = trailing;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The Integer is ignored except that a null throws. The captured changed value is
        // forwarded with bit 0 set, so 2 becomes 3.
        int flags = ComposeUtils.updateChangedFlags(changed | 1);
        ComposableSlot leading = this.leading;
        ComposableSlot trailing = this.trailing;
        LabeledRowKt.LabeledRow(modifier, enabled, this.content, leading, trailing, composer, flags);
        return Unit.INSTANCE;
    }
}
