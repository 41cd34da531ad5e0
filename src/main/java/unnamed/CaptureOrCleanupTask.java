/*
 * Runnable with four untyped slots whose job is chosen by kind. Kind 0 hands an ImageCapture, its
 * output-file options, an executor and a saved-image callback to ImageCapture.e. Any other kind
 * cancels the work for one key on every scheduler in a list, then schedules through
 * SchedulerHelper with the work configuration, the database and that same list. The slot order
 * given to the constructor must match the casts for the chosen kind.
 */
package unnamed;

import androidx.camera.core.ImageCapture;
import androidx.work.impl.WorkDatabase;

import java.util.List;
import java.util.concurrent.Executor;

public final class CaptureOrCleanupTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public CaptureOrCleanupTask(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ImageCapture imageCapture = (ImageCapture) this.first;
                ImageCapture.OutputFileOptions outputFileOptions = (ImageCapture.OutputFileOptions) this.second;
                Executor executor = (Executor) this.third;
                ImageCapture.OnImageSavedCallback onImageSavedCallback = (ImageCapture.OnImageSavedCallback) this.fourth;
                ImageCapture.e(imageCapture, outputFileOptions, executor, onImageSavedCallback);
                return;
            default:
                List schedulers = (List) this.first;
                // Each scheduler drops the work for this key before the list is handed back for
                // scheduling.
                for (WorkScheduler scheduler : (List<WorkScheduler>) schedulers) {
                    scheduler.cancel(((CacheKey) this.second).key);
                }
                SchedulerHelper.schedule((androidx.work.a) this.third, (WorkDatabase) this.fourth, schedulers);
                return;
        }
    }
}
