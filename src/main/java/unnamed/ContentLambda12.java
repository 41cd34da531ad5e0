/*
 * Function2 that re-invokes AppUtils.ToggleContent with the values captured at construction and
 * the Composer it receives as its first argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda12 implements Function2 {
    public final ToggleData $enabled;
    public final ComposableContent $expanded;
    public final int $multiSelection$delegate;
    public final ResultSupplier $onClick;
    public final boolean $$changed;
    public final int $selection$delegate;

    public ContentLambda12(ToggleData toggleData, boolean changed, ResultSupplier onClick, ComposableContent composableContent, int multiSelection, int selection) {
        this.$enabled = toggleData;
        this.$$changed = changed;
        this.$onClick = onClick;
        this.$expanded = composableContent;
        this.$multiSelection$delegate = multiSelection;
        this.$selection$delegate = selection;
    }

    /**
     * The second argument must be a non-null Integer, or getClass() throws; its value is never
     * used.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The captured flags get their lowest bit set before updateChangedFlags, so 4 becomes 5.
        // The last captured int is passed on unchanged.
        AppUtils.ToggleContent(this.$enabled, this.$$changed, this.$onClick, this.$expanded, (Composer) obj, ComposeUtils.updateChangedFlags(this.$multiSelection$delegate | 1), this.$selection$delegate);
        return Unit.INSTANCE;
    }
}
