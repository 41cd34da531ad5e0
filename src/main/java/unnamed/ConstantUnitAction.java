package unnamed;

/**
 * Every kind returns UnitValue.INSTANCE. Kind changes nothing about the result.
 */
public final class ConstantUnitAction implements ResultSupplier {
    public final int kind;

    public ConstantUnitAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return UnitValue.INSTANCE;
            case 1:
                return UnitValue.INSTANCE;
            default:
                return UnitValue.INSTANCE;
        }
    }
}
