/*
 * Packs one of three deferred calls into a single Runnable, chosen by kind, with an untyped target
 * and argument that are cast back only when run executes.
 */
package unnamed;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.processing.SurfaceProcessorWithExecutor;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;

public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable2(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        // Kind 0 calls DualSurfaceProcessor.f and kind 1 calls LiveDataObservable.d; every other
        // value, not just 2, falls to SurfaceProcessorWithExecutor.b. A target or argument that
        // does not match its kind fails with ClassCastException when run executes.
        switch (this.kind) {
            case 0:
                DualSurfaceProcessor.f((DualSurfaceProcessor) this.target,
                        (SurfaceOutput) this.argument);
                return;
            case 1:
                LiveDataObservable.d((LiveDataObservable) this.target,
                        (ValueObservable.Observer) this.argument);
                return;
            default:
                SurfaceProcessorWithExecutor.b((SurfaceProcessorWithExecutor) this.target,
                        (SurfaceRequest) this.argument);
                return;
        }
    }
}
