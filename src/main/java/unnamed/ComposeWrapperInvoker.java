/*
 * Composable callback that re-renders one of six content types, picked by id, with the stored
 * target and the given composer. Each branch sets bit 1 of the stored changed flags, passes them
 * through updateChangedFlags, calls the matching content function and returns Unit. The Integer
 * second argument is unboxed and otherwise ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeWrapperInvoker implements Function2 {
    public final int id;
    public final Object target;
    public final int changed;

    /**
     * The constructor takes changed before id and target, unlike the field order.
     */
    public ComposeWrapperInvoker(int changed, int id, Object target) {
        this.id = id;
        this.target = target;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Ids 0 to 4 map to card, sheet, default content, content holder and type selector; any
        // other id renders a network list. The target must have the type its id expects or the
        // cast throws.
        switch (this.id) {
            case 0:
                int updateChangedFlags = ComposeUtils.updateChangedFlags(this.changed | 1);
                CardContentKt.CardContent((CardModel) this.target, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = ComposeUtils.updateChangedFlags(this.changed | 1);
                SheetContentKt.SheetContent((SheetModel) this.target, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                int updateChangedFlags3 = ComposeUtils.updateChangedFlags(this.changed | 1);
                ((ContentRenderer3.DefaultContent) this.target).render(updateChangedFlags3, composer);
                return Unit.INSTANCE;
            case 3:
                int updateChangedFlags4 = ComposeUtils.updateChangedFlags(this.changed | 1);
                ((ComposableContentHolder) this.target).render(updateChangedFlags4, composer);
                return Unit.INSTANCE;
            case 4:
                int updateChangedFlags5 = ComposeUtils.updateChangedFlags(this.changed | 1);
                PaymentTypeSelectorKt.TypeSelectorContent((Function1) this.target, composer, updateChangedFlags5);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags6 = ComposeUtils.updateChangedFlags(this.changed | 1);
                ((NetworkListContent) this.target).render(updateChangedFlags6, composer);
                return Unit.INSTANCE;
        }
    }
}
