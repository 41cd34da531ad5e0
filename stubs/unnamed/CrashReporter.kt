// Stand-in for the app's crash-report client of the hosted crash-report service. The application
// starts it once crash collection is on; with no service behind it there is nothing to set up.
package unnamed

class CrashReporter {
    fun init() {
    }
}
