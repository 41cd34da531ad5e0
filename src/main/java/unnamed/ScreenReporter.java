/*
 * Sends the current screen to the measurement service when run. With no service connected it logs
 * an error and stops. Otherwise it reports the screen together with the app package name, sending
 * 0 and nulls when screen is null, and then marks the service as used. A RemoteException is logged
 * instead of propagating.
 */
package unnamed;

import android.os.RemoteException;

public final class ScreenReporter implements Runnable {
    public final ScreenInfo screen;
    public final ServiceClient client;

    public ScreenReporter(ServiceClient client, ScreenInfo screen) {
        this.screen = screen;
        this.client = client;
    }

    @Override
    public final void run() {
        ServiceClient client = this.client;
        MeasurementService service = client.service;
        TaskOwner owner = (TaskOwner) client.owner;
        if (service == null) {
            ServiceLogger logger = owner.logger;
            TaskOwner.checkInitialized(logger);
            logger.errorLog.log("Failed to send current screen to service");
            return;
        }
        try {
            ScreenInfo screen = this.screen;
            if (screen == null) {
                service.setCurrentScreen(0L, null, null, owner.context.getPackageName());
            } else {
                service.setCurrentScreen(screen.screenInstanceId, screen.screenName, screen.screenClass, owner.context.getPackageName());
            }
            // Reached only after a successful call, since a RemoteException skips it.
            client.markServiceUsed();
        } catch (RemoteException e) {
            ServiceLogger logger = ((TaskOwner) client.owner).logger;
            TaskOwner.checkInitialized(logger);
            logger.errorLog.logException(e, "Failed to send current screen to the service");
        }
    }
}
