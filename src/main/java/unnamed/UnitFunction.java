package unnamed;

/**
 * Does nothing and always returns UnitValue.INSTANCE.
 */
public final class UnitFunction implements ResultSupplier {
    @Override
    public final Object invoke() {
        return UnitValue.INSTANCE;
    }
}
