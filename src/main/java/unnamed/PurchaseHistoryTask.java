/*
 * Refreshes a purchase history cache on run. It uses the cached list and queries the billing
 * service only when that list is empty. The final save always runs and receives the list, an empty
 * list, or null.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class PurchaseHistoryTask implements Runnable {
    @Override
    public final void run() {
        Context context = ContextProvider.getApplicationContext();
        PurchaseHistoryClient purchaseHistoryClient = PurchaseHistoryClient.INSTANCE;
        ArrayList arrayList = PurchaseHistoryClient.loadCached(context, PurchaseHistoryCache.serviceHandle);
        if (arrayList.isEmpty()) {
            Object obj = PurchaseHistoryCache.serviceHandle;
            // Once a failure for PurchaseHistoryClient has been recorded in ErrorReporter, later
            // runs skip the query and save null.
            if (!ErrorReporter.reportedClasses.contains(PurchaseHistoryClient.class)) {
                try {
                    arrayList = new ArrayList();
                    if (obj != null) {
                        PurchaseHistoryClient client = PurchaseHistoryClient.INSTANCE;
                        Class billingServiceClass = client.findClass(context, "com.android.vending.billing.IInAppBillingService");
                        // Queries only when the service handle is present and the billing
                        // interface class with a getPurchaseHistory method is found; otherwise an
                        // empty list is saved.
                        if (billingServiceClass != null && client.findMethod(billingServiceClass, "getPurchaseHistory") != null) {
                            arrayList = client.parseHistory(client.bindService(context, obj));
                        }
                    }
                } catch (Throwable th) {
                    // Any Throwable is reported and turns the result into null.
                    ErrorReporter.report(PurchaseHistoryClient.class, th);
                    arrayList = null;
                }
            } else {
                arrayList = null;
            }
        }
        PurchaseHistoryCache.save(PurchaseHistoryCache.INSTANCE, context, arrayList, false);
    }
}
