/*
 * Runnable whose kind picks one of four deferred actions on target. Kind 0 stops a CodecEncoder
 * that is still waiting to stop. Kind 1 only checks a ProcessorNode.Listener for null. Kind 2
 * passes a TextInputLayout to its static a method. Any other kind dispatches a new DependencyTask
 * for a GmDependency on its dispatcher.
 */
package unnamed;

import androidx.camera.core.Logger;

import com.google.android.material.textfield.TextInputLayout;

public final class DeferredAction2 implements Runnable {
    public final int kind;

    public final Object target;

    public DeferredAction2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0: {
                CodecEncoder encoder = (CodecEncoder) this.target;
                // Acts only while a stop is still pending. Clearing the timeout future and
                // resetting the flag make a later run of this action do nothing.
                if(encoder.pendingCodecStop) {
                    Logger.w(encoder.tag, "The data didn't reach the expected timestamp before timeout, stop the codec.");
                    encoder.stopTimeoutFuture = null;
                    encoder.signalCodecStop();
                    encoder.pendingCodecStop = false;
                }

                return;
            }
            case 1: {
                ((ProcessorNode.Listener) this.target).getClass();
                return;
            }
            case 2: {
                TextInputLayout.a(((TextInputLayout) this.target));
                return;
            }
            default: {
                GmDependency dependency = (GmDependency) this.target;
                dependency.getClass();
                DependencyTask task = new DependencyTask(dependency);
                dependency.dispatcher.dispatch(task);
                return;
            }
        }
    }
}
