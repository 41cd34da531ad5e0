/*
 * Each invoke checks the PIN state and runs exactly one of two actions, ifTrue when the PIN is
 * incomplete and ifFalse otherwise, then returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ConditionalAction implements ResultSupplier {
    public final ResultSupplier ifFalse;

    public final PinState condition;

    public final ResultSupplier ifTrue;

    public ConditionalAction(PinState pinState, ResultSupplier ifFalse, ResultSupplier ifTrue) {
        this.condition = pinState;
        this.ifFalse = ifFalse;
        this.ifTrue = ifTrue;
    }

    public final Object invoke() {
        if (!this.condition.isPinIncomplete())
            this.ifFalse.invoke();
        else
            this.ifTrue.invoke();
        return Unit.INSTANCE;
    }
}
