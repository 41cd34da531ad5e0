/*
 * Supplies Unit on each call and has no side effects. The stored kind is read only by the switch.
 */
package unnamed;

import kotlin.Unit;

/**
 * Every kind returns Unit.INSTANCE. Kind changes nothing about the result.
 */
public final class ConstantUnitAction implements ResultSupplier {
    /**
     * Any int is accepted; values other than 0 and 1 fall to the default branch.
     */
    public final int kind;

    public ConstantUnitAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
