/*
 * Reports to the system, through the activity, that the app is fully drawn, then returns Unit.
 */
package unnamed

import androidx.activity.ComponentActivity

internal class ReportFullyDrawnAction(private val activity: ComponentActivity) : ResultSupplier<Any> {

    override fun invoke(): Any {
        activity.reportFullyDrawn()
        return Unit
    }
}
