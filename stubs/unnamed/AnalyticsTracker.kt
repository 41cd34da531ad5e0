// Stand-in for the hosted analytics service's tracker (renamed AnalyticsTracker in the app); it
// records nothing and sends nothing.
package unnamed

class AnalyticsTracker : Tracker
