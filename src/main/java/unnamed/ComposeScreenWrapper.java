/*
 * Replays PersonalScreenKtKt.PersonalContent for Compose with every argument captured at
 * construction: personal state, pagination, eight actions, two change callbacks and a ninth
 * action. invoke takes the Composer from its first argument and ignores the integer second
 * argument. It rebuilds two flag words through ComposeUtils.updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeScreenWrapper implements Function2 {
    public final PersonalState state;
    public final PaginationState pagination;
    public final ResultSupplier firstAction;
    public final ResultSupplier secondAction;
    public final ResultSupplier thirdAction;
    public final ResultSupplier fourthAction;
    public final ResultSupplier fifthAction;
    public final ResultSupplier sixthAction;
    public final ResultSupplier seventhAction;
    public final ResultSupplier eighthAction;
    public final Function1 onFirstChange;
    public final Function1 onSecondChange;
    public final ResultSupplier ninthAction;
    /**
     * Low flag word; bit 0 is set before each invoke passes it on, so a stored 4 is sent as 5.
     */
    public final int changed;
    /**
     * High flag word, forwarded through updateChangedFlags without setting any bit.
     */
    public final int changedHigh;

    public ComposeScreenWrapper(PersonalState personalState, PaginationState paginationState, ResultSupplier resultSupplier, ResultSupplier resultSupplier2, ResultSupplier resultSupplier3, ResultSupplier resultSupplier4, ResultSupplier resultSupplier5, ResultSupplier resultSupplier6, ResultSupplier resultSupplier7, ResultSupplier resultSupplier8, Function1 function1, Function1 function12, ResultSupplier resultSupplier9, int i, int i2) {
        this.state = personalState;
        this.pagination = paginationState;
        this.firstAction = resultSupplier;
        this.secondAction = resultSupplier2;
        this.thirdAction = resultSupplier3;
        this.fourthAction = resultSupplier4;
        this.fifthAction = resultSupplier5;
        this.sixthAction = resultSupplier6;
        this.seventhAction = resultSupplier7;
        this.eighthAction = resultSupplier8;
        this.onFirstChange = function1;
        this.onSecondChange = function12;
        this.ninthAction = resultSupplier9;
        this.changed = i;
        this.changedHigh = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The nine actions share one type, so the compiler cannot catch a swapped position. The
        // order here must follow PersonalContent's parameters, with the ninth action placed after
        // the two callbacks.
        PersonalScreenKtKt.PersonalContent(this.state, this.pagination, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.fifthAction, this.sixthAction, this.seventhAction, this.eighthAction, this.onFirstChange, this.onSecondChange, this.ninthAction, (Composer) obj, ComposeUtils.updateChangedFlags(this.changed | 1), ComposeUtils.updateChangedFlags(this.changedHigh));
        return Unit.INSTANCE;
    }
}
