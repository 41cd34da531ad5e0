/*
 * Two-argument callback that takes a Composer and an Integer and calls one of two composables
 * again with its captured values. The kind value chooses the call. Kind 0 calls TitledText, with
 * target as the modifier and first and second as title and description. Any other kind calls
 * render on a ContentRenderer target, passing first and second.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda2 implements Function2 {
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;
    public final int changed;

    public ComposableLambda2(Object target, Object first, Object second, int changed, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        Composer composer = (Composer) o;
        Integer integer = (Integer) o1;
        switch (kind) {
            case 0:
                {
                    // The Integer is touched only so that a null argument throws. The captured
                    // changed mask is what gets forwarded.
                    integer.getClass();
                    // Bit 0 of changed is set before updateChangedFlags, so a stored 6 goes in as
                    // 7.
                    int flags = ComposeUtils.updateChangedFlags(changed | 1);
                    String title = (String) this.first;
                    String description = (String) second;
                    TitledTextKt.TitledText(flags, composer, (androidx.compose.ui.e) this.target, title, description);
                    return Unit.INSTANCE;
                }
            default:
                {
                    integer.intValue();
                    int flags = ComposeUtils.updateChangedFlags(changed | 1);
                    ((ContentRenderer) this.target).render((Function1) this.first, (ContentBlock) second, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
