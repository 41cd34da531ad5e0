/*
 * Captures the arguments of a CheckableRow call and draws the row again when invoked with a
 * Composer; the Integer argument is only cast and null-checked.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemComposable implements Function2 {
    public final Modifier modifier;
    public final UiText.Res text;
    public final boolean checked;
    public final ResultSupplier onClick;
    public final boolean enabled;
    public final int changed;

    public ItemComposable(Modifier modifier, UiText.Res uIResourceText, boolean checked, ResultSupplier supplier, boolean enabled, int changed) {
        this.modifier = modifier;
        this.text = uIResourceText;
        this.checked = checked;
        this.onClick = supplier;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets the lowest bit of changed before conversion, so 0 becomes 1 and 5 stays 5.
        int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
        CheckableRowKt.CheckableRow(this.modifier, this.text, this.checked, this.onClick, this.enabled, composer, flags);
        return Unit.INSTANCE;
    }
}
