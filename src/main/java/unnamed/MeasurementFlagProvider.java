/*
 * Exposes one boolean flag, default false, created once at class load from a FlagFactory on
 * FlagSource.getUri(); isEnabled unboxes the flag's current value on each call.
 */
package unnamed;

public final class MeasurementFlagProvider implements FlagProvider {
    public static final FlagValue measurementFlag;

    @Override
    public final boolean isEnabled() {
        return ((Boolean) measurementFlag.get()).booleanValue();
    }

    static {
        FlagFactory flagFactory = new FlagFactory(FlagSource.getUri(), true, true);
        measurementFlag = flagFactory.createFlag("measurement.chimera.parameter.service", false);
        flagFactory.setConfigId(0L, "measurement.id.chimera_parameter_service");
    }
}
