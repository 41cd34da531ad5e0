/*
 * Refreshes the subscription config in two passes: first with the list from loadSubscriptions and
 * the flag false, then with the list parsed from the stored subs data and the flag true.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class SubscriptionRefresher implements Runnable {
    @Override
    public void run() {
        Context context = ContextProvider.get();
        SubscriptionStore persisted = SubscriptionStore.INSTANCE;
        Object lock = SubscriptionConfig.KEY;
        ArrayList<String> inMemory = SubscriptionStore.loadSubscriptions(context, lock);
        SubscriptionConfig.apply(SubscriptionConfig.INSTANCE, context, inMemory,
                false);
        ArrayList<String> diskSubs = null;
        Object lock2 = SubscriptionConfig.KEY;
        boolean defaultDisabled = ErrorReporter.disabledClasses.contains(SubscriptionStore.class);
        // Reading is skipped while SubscriptionStore is listed as disabled, which leaves diskSubs
        // null.
        if (!defaultDisabled) {
            try {
                persisted = SubscriptionStore.INSTANCE;
                diskSubs = persisted.parse(persisted.readRaw(context, lock2, "subs"));
            } catch (Throwable e) {
                // Failures are reported and the second pass still runs, with null.
                ErrorReporter.report(SubscriptionStore.class, e);
            }
        }
        // Applied even when diskSubs is null.
        SubscriptionConfig.apply(SubscriptionConfig.INSTANCE, context, diskSubs, true);
    }
}
