/*
 * Readiness check backed by a boolean flag. isReady returns the current value of a flag read
 * through a content-URI source, with a default of false.
 */
package unnamed;

public final class MeasurementFlags implements Enableable {

  public static final FlagValue DISABLE_INSTANCE_ID_FLAG =
      new FlagFactory(FlagSource.contentUri(), true, true)
          .booleanFlag("measurement.integration.disable_firebase_instance_id", false);

  @Override
  public final boolean isReady() {
    return ((Boolean) DISABLE_INSTANCE_ID_FLAG.get()).booleanValue();
  }
}
