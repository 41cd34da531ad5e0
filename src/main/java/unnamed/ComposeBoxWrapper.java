/*
 * Packages the arguments of TransferSectionContent so Compose can call it again as a function of
 * the Composer and an integer. invoke ignores that integer and passes the stored modifier, enabled
 * flag and three actions. The flags come from the stored changed value with bit 0 set, so 6
 * becomes 7, and then go through updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeBoxWrapper implements Function2 {
    public final androidx.compose.ui.e modifier;
    public final boolean enabled;
    public final ResultSupplier firstAction;
    public final ResultSupplier secondAction;
    public final ResultSupplier thirdAction;
    public final int changed;

    public ComposeBoxWrapper(androidx.compose.ui.e modifier, boolean z, ResultSupplier resultSupplier, ResultSupplier resultSupplier2, ResultSupplier resultSupplier3, int i) {
        this.modifier = modifier;
        this.enabled = z;
        this.firstAction = resultSupplier;
        this.secondAction = resultSupplier2;
        this.thirdAction = resultSupplier3;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        TransferSection.TransferSectionContent(this.modifier, this.enabled, this.firstAction, this.secondAction, this.thirdAction, (Composer) obj, ComposeFlags.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
