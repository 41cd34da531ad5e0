/*
 * Wraps an Android MeasurementManager in BaseMeasurementManager, adding no members, with NewApi
 * and class-verification lint checks suppressed.
 */
package unnamed

import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint

@SuppressLint("NewApi", "ClassVerificationFailure")
class AdServicesMeasurementManager constructor(manager : MeasurementManager) : BaseMeasurementManager(manager){
}
