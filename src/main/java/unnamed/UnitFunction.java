package unnamed;

import kotlin.Unit;

/**
 * Does nothing and always returns Unit.INSTANCE.
 */
public final class UnitFunction implements ResultSupplier {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
