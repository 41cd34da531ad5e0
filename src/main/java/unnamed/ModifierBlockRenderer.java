/*
 * Captured composable call that re-runs selectableItem with the stored modifier, list item, click
 * action and flags each time the runtime invokes it with a Composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierBlockRenderer implements Function2 {
    public final androidx.compose.ui.e modifier;
    public final ListItem2 item;
    public final ResultSupplier onClick;
    public final int changed;
    public final int defaultFlags;

    public ModifierBlockRenderer(androidx.compose.ui.e eVar, ListItem2 listItem2, ResultSupplier resultSupplier, int i, int i2) {
        this.modifier = eVar;
        this.item = listItem2;
        this.onClick = resultSupplier;
        this.changed = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int iU = ComposeUtils.updateChangedFlags(this.changed | 1);
        // defaultFlags is passed unchanged, while changed gets its lowest bit set before
        // updateChangedFlags.
        TextComponentsKt.selectableItem(this.modifier, this.item, this.onClick, composer, iU, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
