/*
 * Exposes one boolean experiment flag, read through a flag factory built on FlagSource's URI, with
 * a default of true.
 */
package unnamed;

import android.net.Uri;

public final class ExperimentFlags implements ExperimentFlagSource {

    public static final FlagValue phenotypeReportingFlag;
    static {
        Uri uri = FlagSource.getUri();
        FlagFactory factory = new FlagFactory(uri, true, true);
        phenotypeReportingFlag = factory.createFlag(
                "measurement.experiment.enable_phenotype_experiment_reporting", true);
    }

    @Override
    public final boolean isPhenotypeExperimentReportingEnabled() {
        // The flag's current value is cast to Boolean and unboxed, which relies on the flag having
        // been created with a Boolean default.
        return ((Boolean)ExperimentFlags.phenotypeReportingFlag.get()).booleanValue();
    }

}
