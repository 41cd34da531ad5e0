/*
 * Joins two tasks into one result task. Both are chained, on the shared static executor, to a
 * single continuation that holds the completion source, an AtomicBoolean starting at false and the
 * cancellation source whose token built the completion source. The returned task completes only
 * when that continuation sets the completion source.
 */
package unnamed;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskRace {
    public static final ImmediateExecutor continuation = new ImmediateExecutor();

    public static <T> Task<T> firstCompleted(final Task<T> task, final Task<T> task1) {
        final CancellationTokenSource cancellationTokenSource = new CancellationTokenSource();
        final TaskCompletionSource taskCompletionSource = new TaskCompletionSource(cancellationTokenSource.getToken());
        final AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        FirstResultContinuation firstResult = new FirstResultContinuation(taskCompletionSource, atomicBoolean, cancellationTokenSource);
        ImmediateExecutor executor = continuation;
        task.continueWithTask(executor, firstResult);
        task1.continueWithTask(executor, firstResult);
        return taskCompletionSource.getTask();
    }
}
