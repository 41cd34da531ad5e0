// Stand-in for the hosted analytics service's entry point, which the app reaches under the
// renamed name Analytics (its shared tracker instance). Nothing is recorded or sent anywhere.
package unnamed

object Analytics {
    @JvmField
    val tracker: AnalyticsTracker = AnalyticsTracker()
}
