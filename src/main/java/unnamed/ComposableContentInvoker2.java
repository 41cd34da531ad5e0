/*
 * Restart lambda for a composable: when called with a Composer and an int, it runs
 * TravelRuleViews.VaspSelection again with the seven values captured at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableContentInvoker2 implements Function2 {
    public final boolean enabled;
    public final List items;
    public final Function1 onSelect;
    public final TravelRuleWalletType walletType;
    public final ResultSupplier firstAction;
    public final VaspItemModel vaspItem;
    public final ResultSupplier secondAction;
    public final int changed;

    public ComposableContentInvoker2(boolean z, List list, Function1 function1, TravelRuleWalletType travelRuleWalletType, ResultSupplier resultSupplier, VaspItemModel vaspItemModel, ResultSupplier resultSupplier2, int i) {
        this.enabled = z;
        this.items = list;
        this.onSelect = function1;
        this.walletType = travelRuleWalletType;
        this.firstAction = resultSupplier;
        this.vaspItem = vaspItemModel;
        this.secondAction = resultSupplier2;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Bit 0 is set on the saved mask before updateChangedFlags; e.g. a saved mask of 6 becomes
        // 7.
        TravelRuleViews.VaspSelection(this.enabled, this.items, this.onSelect, this.walletType, this.firstAction, this.vaspItem, this.secondAction, (Composer) obj, ComposeUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
