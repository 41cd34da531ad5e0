/*
 * Runs one of three actions on a stored target, chosen by variant. Variant 0 scans the views of
 * the target watcher's activity and registers text-bearing views with SensitiveViewRegistry.
 * Variant 1 passes the target to a static method of SNSErrorBottomSheetView, and any other variant
 * passes it to a static method of its own class.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.ixrevan.sns.core.widget.SNSErrorBottomSheetView;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.HashSet;

public final class DispatchRunnable implements Runnable {
    public final int variant;
    public final Object target;

    public DispatchRunnable(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (this.variant) {
            case 0:
                // The whole scan is skipped while ErrorReporter.kind contains
                // ActivityLayoutWatcher, the same class that is reported on failure below.
                if (!ErrorReporter.kind.contains(ActivityLayoutWatcher.class)) {
                    try {
                        int flags = DeviceUtils.NO_FLAGS;
                        Reference reference = ((ActivityLayoutWatcher) target).activity;
                        View rootView = DeviceUtils.getRootView((Activity) reference.get());
                        Activity activity = (Activity) reference.get();
                        // The activity is read through a Reference, so it can be null. Both it and
                        // its root view must be present before any view is scanned.
                        if (rootView != null && activity != null) {
                            for (View view : (ArrayList<View>) ViewTreeUtils.collectViews(rootView)) {
                                if (SensitiveFieldDetector.isEmailField(view)) {
                                    continue;
                                }
                                String text = ViewTreeUtils.getText(view);
                                // Only texts of 1 to 300 characters are registered, so an empty
                                // label or a 301-character text is skipped.
                                if (text.length() > 0 && text.length() <= 300) {
                                    HashSet entries = SensitiveViewRegistry.entries;
                                    SensitiveViewRegistry.INSTANCE.register(view, rootView, activity.getLocalClassName());
                                }
                            }
                        }
                    } catch (Exception ignored) {
                        // plain exceptions are swallowed; only other throwables are reported
                    } catch (Throwable th) {
                        ErrorReporter.report(ActivityLayoutWatcher.class, th);
                    }
                }
                return;
            case 1:
                SNSErrorBottomSheetView.a((SNSErrorBottomSheetView) target);
                return;
            default:
                io.appmetrica.analytics.impl.f2.a((io.appmetrica.analytics.impl.f2) target);
                return;
        }
    }
}
