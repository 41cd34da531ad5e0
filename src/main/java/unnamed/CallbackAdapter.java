/*
 * Adapts one stored `delegate` to several callback interfaces, so a single class can serve as a
 * bundle-result listener, value callback, change observer, async future step, future resolver and
 * task continuation. Each interface method casts `delegate` to the one type it serves. An instance
 * therefore works only through the interface that matches the object it was built with; any other
 * method throws ClassCastException.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.impl.utils.futures.Futures;

import androidx.compose.runtime.MutableState;
import com.belvirel.bundle.R;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.File;

import kotlin.jvm.functions.Function1;

public final class CallbackAdapter implements ValueCallback2, ChangeListener, AsyncFunction, FutureAdapter.Resolver, Continuation, BundleResultListener {
    public final Object delegate;

    public CallbackAdapter(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onResult(Bundle result, String key) {
        com.ixrevan.sns.internal.features.presentation.preview.photo.identity.a.b((com.ixrevan.sns.internal.features.presentation.preview.photo.identity.a) this.delegate, key, result);
    }

    /**
     * Fetches the function from the mutable state on every call, so the most recently stored
     * lambda receives the value even if it was swapped after this adapter was created.
     */
    @Override
    public final void onValue(Object value) {
        ((Function1) ((MutableState) this.delegate).getValue()).invoke(value);
    }

    @Override
    public final PendingResult apply(Object unused) {
        CameraController.PendingOperation operation = (CameraController.PendingOperation) this.delegate;
        // When the operation is disabled, the chain continues at once with an already completed
        // future holding null and the processor is never touched.
        if (!operation.enabled) {
            return Futures.immediateFuture(null);
        }
        RequestProcessor processor = operation.controller.processor;
        // Forces a NullPointerException here if the controller has no processor, before any future
        // is built.
        processor.getClass();
        return FutureAdapter.getFuture(new ProcessorResolver(processor, 3));
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        AuthFragment fragment = (AuthFragment) this.delegate;
        fragment.getClass();
        // Only a true value triggers handling; false is ignored and leaves the pending state as it
        // is.
        if (bool.booleanValue()) {
            if (fragment.shouldFallBack()) {
                fragment.showFallback();
            } else {
                CharSequence message = fragment.presenter.errorMessage();
                // Falls back to the default error string resource when the presenter supplies no
                // message.
                fragment.sendError(13, message == null ? fragment.getString(R.string.default_error_msg) : message);
                fragment.finish(2);
            }
            // Runs after both the fallback and the error-and-finish path, so pending is always
            // cleared once a true value arrives.
            fragment.presenter.setPending(false);
        }
    }

    @Override
    public final Object attachCompleter(FutureAdapter.Completer completer) {
        DataFetcher.FetchTask task = (DataFetcher.FetchTask) this.delegate;
        // The fetch runs on the owner's executor, and the resulting value reaches the future
        // through the completer handed to that task.
        task.this$0.executor.execute(new TaskRunnable(1, task, completer));
        // The returned string is only a label for this resolver; the future's value comes solely
        // from the completer.
        return "fetchData";
    }

    /**
     * Returns true only when the report task succeeded. A failed task is logged with its exception
     * and yields false.
     */
    @Override
    public final Object then(Task task) {
        boolean z;
        CrashReportSender sender = (CrashReportSender) this.delegate;
        sender.getClass();
        if (task.isSuccessful()) {
            QueuedReport report = (QueuedReport) task.getResult();
            CrashLogger logger = CrashLogger.shared;
            StringBuilder sb = new StringBuilder("Crashlytics report successfully enqueued to DataTransport: ");
            sb.append(report.sessionId());
            logger.debug(sb.toString());
            File reportFile = report.file();
            // The report counts as sent even when its file cannot be deleted; that case only logs
            // a warning and still returns true.
            if (reportFile.delete()) {
                StringBuilder sb2 = new StringBuilder("Deleted report file: ");
                sb2.append(reportFile.getPath());
                logger.debug(sb2.toString());
            } else {
                StringBuilder sb3 = new StringBuilder("Crashlytics could not delete report file: ");
                sb3.append(reportFile.getPath());
                logger.warn(sb3.toString(), null);
            }
            z = true;
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            z = false;
        }
        return Boolean.valueOf(z);
    }
}
