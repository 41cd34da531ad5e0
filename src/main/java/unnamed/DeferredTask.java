/*
 * Runnable with two jobs chosen by kind. Kind 0 hands a Context and an AppMetrica library adapter
 * config to a static call with the stored target. Every other kind cancels a pending camera
 * capture callback. The untyped fields are cast per kind, so the constructor arguments must match
 * the kind or run throws ClassCastException.
 */
package unnamed;

import android.content.Context;

import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.utils.Threads;

import io.appmetrica.analytics.AppMetricaLibraryAdapterConfig;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object config;
    public final Object context;
    public final Object target;

    public DeferredTask(Object target, Object context, Object config, int type) {
        this.kind = type;
        this.target = target;
        this.context = context;
        this.config = config;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Context context2 = (Context) this.context;
                AppMetricaLibraryAdapterConfig appMetricaLibraryAdapterConfig = (AppMetricaLibraryAdapterConfig) this.config;
                io.appmetrica.analytics.impl.U.a((io.appmetrica.analytics.impl.U) this.target, context2, appMetricaLibraryAdapterConfig);
                return;
            default:
                // The cancellation path checks that it runs on the main thread. It then sets the
                // shared AtomicBoolean before removing the pending callback from the session
                // config builder.
                ComposeInternals.check("Surface update cancellation should only occur on main thread.", Threads.isMainThread());
                ((AtomicBoolean) this.target).set(true);
                ((SessionConfig.Builder) this.context).removeCameraCaptureCallback((PendingCaptureCallback) this.config);
                return;
        }
    }
}
