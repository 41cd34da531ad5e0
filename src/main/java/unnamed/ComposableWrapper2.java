/*
 * Single Function2 class that re-runs one of six composables, chosen by kind, with the stored
 * target object and change flags. Kinds 0 to 4 select the settings screen, action content, list
 * items, wallet image row and wallet selector; any other kind calls a SectionComposable. Each
 * branch casts target to its own type, so the kind and the target given to the constructor must
 * match.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper2 implements Function2 {
    public final int kind;
    public final Object target;
    public final int changed;

    /**
     * Argument order differs from field order: the first int holds the change flags and the second
     * the kind.
     */
    public ComposableWrapper2(int i, int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every branch sets the lowest bit of changed before updateChangedFlags and unboxes the
        // integer argument without using it.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int iU = ComposeUtils.updateChangedFlags(this.changed | 1);
                SettingsScreenKt.SettingsScreen((ScreenNavigator2) this.target, composer, iU);
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).intValue();
                ActionComposables.ActionContent((ResultSupplier) this.target, (Composer) obj, ComposeUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).intValue();
                ((ListItems) this.target).content(ComposeUtils.updateChangedFlags(this.changed | 1), (Composer) obj);
                return Unit.INSTANCE;
            case 3:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iU2 = ComposeUtils.updateChangedFlags(this.changed | 1);
                WalletItemComposables.ImageRow((FieldParams.ImageField) this.target, composer2, iU2);
                return Unit.INSTANCE;
            case 4:
                ((Integer) obj2).intValue();
                ((WalletSelector) this.target).content(ComposeUtils.updateChangedFlags(this.changed | 1), (Composer) obj);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                ((SectionComposable) this.target).content(ComposeUtils.updateChangedFlags(this.changed | 1), (Composer) obj);
                return Unit.INSTANCE;
        }
    }
}
