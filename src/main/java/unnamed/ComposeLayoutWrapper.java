/*
 * Replays a call to PaymentScreenKt.PaymentContent when Compose invokes this function with a
 * Composer. The constructor captures the value, the enabled flag, the payment state, seven actions
 * and a value-change callback, and invoke passes them back in the same order. Two flag words are
 * stored because the call takes two, and the incoming integer argument is ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLayoutWrapper implements Function2 {
    public final long value;
    public final boolean enabled;
    public final PaymentState state;
    public final ResultSupplier firstAction;
    public final ResultSupplier secondAction;
    public final ResultSupplier thirdAction;
    public final ResultSupplier fourthAction;
    public final ResultSupplier fifthAction;
    public final ResultSupplier sixthAction;
    public final ResultSupplier seventhAction;
    public final Function1 onValueChange;
    public final int changed;
    /**
     * Second flag word; it goes through updateChangedFlags without the extra bit 0 that the first
     * word gets.
     */
    public final int changedHigh;

    public ComposeLayoutWrapper(long value, boolean enabled, PaymentState paymentState, ResultSupplier resultSupplier, ResultSupplier resultSupplier2, ResultSupplier resultSupplier3, ResultSupplier resultSupplier4, ResultSupplier resultSupplier5, ResultSupplier resultSupplier6, ResultSupplier resultSupplier7, Function1 function1, int i, int i2) {
        this.value = value;
        this.enabled = enabled;
        this.state = paymentState;
        this.firstAction = resultSupplier;
        this.secondAction = resultSupplier2;
        this.thirdAction = resultSupplier3;
        this.fourthAction = resultSupplier4;
        this.fifthAction = resultSupplier5;
        this.sixthAction = resultSupplier6;
        this.seventhAction = resultSupplier7;
        this.onValueChange = function1;
        this.changed = i;
        this.changedHigh = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Argument order must match PaymentContent's parameter list exactly. The seven actions
        // share one type, so a swap would still compile.
        PaymentScreenKt.PaymentContent(this.value, this.enabled, this.state, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.fifthAction, this.sixthAction, this.seventhAction, this.onValueChange, (Composer) obj, ComposeFlags.updateChangedFlags(this.changed | 1), ComposeFlags.updateChangedFlags(this.changedHigh));
        return Unit.INSTANCE;
    }
}
