// Stand-in for the hosted analytics service's tracker (renamed AnalyticsTracker in the app); it
// records nothing and sends nothing.
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class AnalyticsTracker : Tracker {
    /** The on-ramp widget's report (the widget screen asks for it): nothing is sent, so nothing comes. */
    fun fetchWidgetInfo(id: String, rampName: String): Flow<Unit> = emptyFlow()
}
