/*
 * Restart lambda that re-runs one of nine composables, chosen by kind, with the captured content
 * object and the stored changed flags. Kinds 0 to 7 each call a named screen or component, and any
 * other kind renders the wallet item action buttons.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper4 implements Function2 {
    public final Object content;
    public final int flags;
    public final int kind;

    /**
     * Parameter order differs from field order: i is the flags, i2 the kind and obj the content.
     */
    public ComposableWrapper4(int i, int i2, Object obj) {
        this.kind = i2;
        this.content = obj;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer p = (Composer) obj;
        Integer integer = (Integer) obj2;
        switch (i) {
            case 0:
                // intValue only unboxes the Integer argument, so a null throws; the number itself
                // is not used.
                integer.intValue();
                // Every branch ORs bit 0 into the stored flags and passes the result through
                // ComposeUtils.updateChangedFlags before calling its composable.
                int $changedResult = ComposeUtils.updateChangedFlags(this.flags | 1);
                ConnectTelegramScreenKt.ConnectTelegramScreen((ConnectTelegramRoute) this.content, p, $changedResult);
                return Unit.INSTANCE;
            case 1:
                integer.intValue();
                int $changedResult2 = ComposeUtils.updateChangedFlags(this.flags | 1);
                ConvertScreenKt2.ConvertRoute((ConvertNavigation) this.content, p, $changedResult2);
                return Unit.INSTANCE;
            case 2:
                integer.intValue();
                int $changedResult3 = ComposeUtils.updateChangedFlags(this.flags | 1);
                ComposableSheet.render((SheetParams) this.content, p, $changedResult3);
                return Unit.INSTANCE;
            case 3:
                integer.intValue();
                int $changedResult4 = ComposeUtils.updateChangedFlags(this.flags | 1);
                ComposableList.render((ListParams) this.content, p, $changedResult4);
                return Unit.INSTANCE;
            case 4:
                integer.intValue();
                int $changedResult5 = ComposeUtils.updateChangedFlags(this.flags | 1);
                ComposableCard.render((HubRouter) this.content, p, $changedResult5);
                return Unit.INSTANCE;
            case 5:
                integer.intValue();
                // ComposableLabel.render takes the flags first and the string last, unlike the
                // other branches.
                ComposableLabel.render(ComposeUtils.updateChangedFlags(this.flags | 1), p, (String) this.content);
                return Unit.INSTANCE;
            case 6:
                integer.intValue();
                int $changedResult6 = ComposeUtils.updateChangedFlags(this.flags | 1);
                PaymentByLinkScreenKt.PaymentByLinkScreen((PaymentByLinkNavigator) this.content, p, $changedResult6);
                return Unit.INSTANCE;
            case 7:
                integer.intValue();
                int $changedResult7 = ComposeUtils.updateChangedFlags(this.flags | 1);
                OffersScreenKt.OffersScreen((RowParams) this.content, p, $changedResult7);
                return Unit.INSTANCE;
            default:
                // getClass gives the same null check that intValue gives in the other branches.
                integer.getClass();
                int $changedResult8 = ComposeUtils.updateChangedFlags(this.flags | 1);
                WalletItemComposables.ActionButtons((FieldParams) this.content, p, $changedResult8);
                return Unit.INSTANCE;
        }
    }
}
