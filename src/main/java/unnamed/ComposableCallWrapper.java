/*
 * Captured composable call that re-runs ReceiveScreenKt.ReceiveContent with the screen state,
 * eight actions and two handlers it was built with, whenever the runtime invokes it with a
 * Composer and an integer. The integer argument is unboxed but its value is not used; the stored
 * change flags are what get forwarded.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableCallWrapper implements Function2 {
    public final ReceiveScreenState state;
    public final ResultSupplier firstAction;
    public final ResultSupplier secondAction;
    public final ResultSupplier thirdAction;
    public final ResultSupplier fourthAction;
    public final Function1 firstHandler;
    public final ResultSupplier fifthAction;
    public final ResultSupplier sixthAction;
    public final ResultSupplier seventhAction;
    public final Function1 secondHandler;
    public final ResultSupplier eighthAction;
    /**
     * Two flag words from the original call; both go through updateChangedFlags before they are
     * passed on.
     */
    public final int changed;
    public final int changed1;

    public ComposableCallWrapper(ReceiveScreenState receiveScreenState, ResultSupplier resultSupplier, ResultSupplier resultSupplier2, ResultSupplier resultSupplier3, ResultSupplier resultSupplier4, Function1 function1, ResultSupplier resultSupplier5, ResultSupplier resultSupplier6, ResultSupplier resultSupplier7, Function1 function12, ResultSupplier resultSupplier8, int i, int i2) {
        this.state = receiveScreenState;
        this.firstAction = resultSupplier;
        this.secondAction = resultSupplier2;
        this.thirdAction = resultSupplier3;
        this.fourthAction = resultSupplier4;
        this.firstHandler = function1;
        this.fifthAction = resultSupplier5;
        this.sixthAction = resultSupplier6;
        this.seventhAction = resultSupplier7;
        this.secondHandler = function12;
        this.eighthAction = resultSupplier8;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first flag word gets its lowest bit set before conversion; the second word is
        // converted as stored, and the Composer passed in becomes the call's composer.
        ReceiveScreenKt.ReceiveContent(this.state, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.firstHandler, this.fifthAction, this.sixthAction, this.seventhAction, this.secondHandler, this.eighthAction, composer, ComposeUtils.updateChangedFlags(this.changed | 1), ComposeUtils.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
