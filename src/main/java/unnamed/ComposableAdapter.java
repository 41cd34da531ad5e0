/*
 * The target's type must match kind: 0 needs a SecuritySessionsListener, 1 a ScreenNavigator, 2 a
 * ResultSupplier, and any other value an UnlockTransactionNavigator. Each branch renders one
 * screen composable with the composer it is given and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restartable composable lambda: re-invokes the composable selected by kind with updated change flags.
public final class ComposableAdapter implements Function2 {
    public final int kind;
    public final Object target;
    public final int flags;

    /**
     * The arguments come in the order flags, kind, target, which differs from the order of the
     * fields.
     */
    public ComposableAdapter(int flags, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The changed argument is unboxed and then discarded. Every branch derives its value from
        // the stored flags with bit 0 set, so flags 6 becomes 7 before updateChangedFlags.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.kind) {
            case 0:
                SessionsScreenKtKt.SessionsScreen((SecuritySessionsListener) this.target, composer, ComposeUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                PaymentsHistoryScreenKt.PaymentsHistoryRoute((ScreenNavigator) this.target, composer, ComposeUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 2:
                SubmitSuccessScreens.INSTANCE.SubmitSuccessContent((ResultSupplier) this.target, composer, ComposeUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                UnlockTransactionScreenKt.UnlockTransactionScreen((UnlockTransactionNavigator) this.target, composer, ComposeUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
