/*
 * Starts InitTask.instance unless ErrorReporter lists InitTask as ignored; any Throwable from
 * start is passed to ErrorReporter.report instead of escaping run.
 */
package unnamed;

public final class SafeInitRunnable implements Runnable {
    @Override
    public final void run() {
        if (!ErrorReporter.ignoredClasses.contains(InitTask.class)) {
            try {
                InitTask.instance.start();
            } catch (Throwable th) {
                ErrorReporter.report(InitTask.class, th);
            }
        }
    }
}
