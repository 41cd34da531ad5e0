/*
 * Groups unrelated helpers in one class. As a CamcorderProfileSource it forwards profile lookups
 * to the platform CamcorderProfile API, and as a FlagSupplier it returns one of three flag values
 * chosen by mode. Static helpers emit a layout node carrying a modifier, map biometric error codes
 * to localized messages, deliver coroutine exceptions to registered handlers and the thread's
 * uncaught handler, and run a suspending block as a coroutine body and translate its outcome.
 */
package unnamed;

import android.content.Context;
import android.media.CamcorderProfile;
import android.util.Log;

import androidx.compose.runtime.Composer;

import com.belvirel.bundle.R;

import java.util.List;

import kotlin.jvm.functions.Function2;

public class DeviceCapabilityProvider implements CamcorderProfileSource, FlagSupplier {
    /**
     * Selects what supply() returns: 10 and 11 pick specific sources, and any other value picks
     * the primary value.
     */
    public final int mode;
    public static final TagLogger logger = new TagLogger("InvalidModuleNotifier");
    public static DeviceCapabilityProvider instance;

    public DeviceCapabilityProvider(int i) {
        mode = i;
    }

    /**
     * Emits one node whose measure policy, local map and modifier are written in that order
     * through ComponentFactory.update, each paired with its setter from
     * NodeUpdateListener.Companion, with the key hash written last.
     */
    public static final void composeWithModifier(Composer composer, androidx.compose.ui.e eVar) {
        DefaultMeasurePolicy policy = DefaultMeasurePolicy.INSTANCE;
        int keyHash = composer.F();
        androidx.compose.ui.e cVar = androidx.compose.ui.c.c(composer, eVar);
        ExtendedMap localMap = composer.B();
        NodeUpdateListener.companion.getClass();
        DefaultFactory defaultFactory = NodeUpdateListener.Companion.factory;
        // When u returns null, PkceTextUtils.invalidApplier runs and the method throws before any
        // node is begun.
        if (composer.u() == null) {
            PkceTextUtils.invalidApplier();
            throw null;
        }
        composer.s();
        if (composer.m()) {
            composer.l(defaultFactory);
        } else {
            composer.C();
        }
        ComponentFactory.update(composer, policy, NodeUpdateListener.Companion.setPolicy);
        ComponentFactory.update(composer, localMap, NodeUpdateListener.Companion.setLocalMap);
        ComponentFactory.update(composer, cVar, NodeUpdateListener.Companion.setModifier);
        NoOpIntHandler noOpIntHandler = NodeUpdateListener.Companion.setKeyHash;
        // Store the key hash only when inserting or when it changed
        if (composer.m() || !Objects2.areEqual(composer.f(), keyHash)) {
            KeyHashUpdater.apply(keyHash, composer, keyHash, noOpIntHandler);
        }
        composer.J();
    }

    /**
     * A null context yields an empty string, and codes 7 and 9 share the lockout message. Any
     * other unlisted code, for example 5, logs "Unknown error code: 5" under BiometricUtils and
     * returns the default error message.
     */
    public static String getBiometricErrorMessage(Context context, int errorCode) {
        if (context == null) {
            return "";
        }
        switch (errorCode) {
            case 1:
                return context.getString(R.string.fingerprint_error_hw_not_available);
            case 7:
                return context.getString(R.string.fingerprint_error_lockout);
            case 9:
                return context.getString(R.string.fingerprint_error_lockout);
            case 10:
                return context.getString(R.string.fingerprint_error_user_canceled);
            case 11:
                return context.getString(R.string.fingerprint_error_no_fingerprints);
            case 12:
                return context.getString(R.string.fingerprint_error_hw_not_present);
            default:
                Log.e("BiometricUtils", "Unknown error code: " + errorCode);
                return context.getString(R.string.default_error_msg);
        }
    }

    /**
     * Each registered handler receives the exception first; a handler that throws has its failure
     * sent to the thread's uncaught-exception handler and the loop continues. Afterwards the
     * exception gets a ContextDiagnosticException for the context as suppressed and goes to that
     * same handler.
     */
    public static final void handleUncaughtException(ContextNode coroutineContext, Throwable exception) {
        for (ExceptionHandlerElement handler : (List<ExceptionHandlerElement>) ExceptionHandlers.handlers) {
            try {
                handler.handleException(coroutineContext, exception);
            } catch (Throwable throwable) {
                Throwable reported;
                // A handler that rethrew the same exception has it reported as is; any other
                // failure is wrapped, with the original attached as suppressed, so both reach the
                // handler.
                if (exception == throwable) {
                    reported = exception;
                } else {
                    reported = new RuntimeException("Exception while trying to handle coroutine exception", throwable);
                    ExceptionUtils.addSuppressed(reported, exception);
                }
                Thread threadCurrentThread = Thread.currentThread();
                threadCurrentThread.getUncaughtExceptionHandler().uncaughtException(threadCurrentThread, reported);
            }
        }
        // A failure while attaching the diagnostic is ignored so that the original exception is
        // still delivered.
        try {
            ExceptionUtils.addSuppressed(exception, new ContextDiagnosticException(coroutineContext));
        } catch (Throwable unused) {
        }
        Thread threadCurrentThread2 = Thread.currentThread();
        threadCurrentThread2.getUncaughtExceptionHandler().uncaughtException(threadCurrentThread2, exception);
    }

    /**
     * Runs block as the body of coroutine and translates the outcome. A suspended body returns
     * COROUTINE_SUSPENDED; otherwise the result or failure goes through tryMakeCompleting, and the
     * method returns the unboxed final state or throws its cause.
     */
    public static final Object runCoroutineBlock(DelegatingContinuation coroutine, boolean shareIfFresh, DelegatingContinuation block, Function2 coroutines) {
        try {
            Object result;
            try {
                // Keeps the catch clause for the checked failure below legal
                if (false) {
                    throw (DispatchFailure) null;
                }
                // A function that is not a BaseContinuation is called with the coroutine wrapped,
                // using ResultPassthroughCoroutine when the context is EmptyContext; a
                // BaseContinuation receives the coroutine directly.
                if (!(coroutines instanceof BaseContinuation)) {
                    ContextNode continuationContext = coroutine.getContext();
                    BaseContinuation wrapped = continuationContext == EmptyContext.INSTANCE ? new ResultPassthroughCoroutine(coroutine) : new ParsePromise(coroutine, continuationContext);
                    TypeChecks.checkArity(2, coroutines);
                    result = coroutines.invoke(block, wrapped);
                } else {
                    TypeChecks.checkArity(2, coroutines);
                    result = coroutines.invoke(block, coroutine);
                }
            } catch (DispatchFailure failure) {
                Throwable error;
                coroutine.reportFailure(new ThrowableHolder(error = failure.cause, false));
                throw error;
            } catch (Throwable e) {
                // Any other throwable becomes a ThrowableHolder, so completion treats it like a
                // failed result.
                result = new ThrowableHolder(e, false);
            }
            CoroutineSingletons2 coroutineSingletons2 = CoroutineSingletons2.COROUTINE_SUSPENDED;
            if (result == coroutineSingletons2) {
                return coroutineSingletons2;
            }
            Object state = coroutine.tryMakeCompleting(result);
            // A WAITING state is returned to the caller as a suspension, the same as a suspended
            // body.
            if (state == MutableStates.WAITING) {
                return coroutineSingletons2;
            }
            coroutine.onCancellation();
            if (state instanceof ThrowableHolder) {
                // With shareIfFresh false, a cancellation raised by this same coroutine yields the
                // body's own result or thrown cause; every other failed state throws the stored
                // cause.
                if (!shareIfFresh) {
                    Throwable cause = ((ThrowableHolder) state).cause;
                    if (cause instanceof ErrorCancellationException && ((ErrorCancellationException) cause).coroutine == coroutine) {
                        if (result instanceof ThrowableHolder) {
                            throw ((ThrowableHolder) result).cause;
                        }
                        return result;
                    }
                }
                throw ((ThrowableHolder) state).cause;
            }
            return MutableStates.unbox(state);
        } catch (Throwable thrown) {
            // sneakyThrow always throws, and its return type lets this line read as a throw
            // statement.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * i is the camera id and i2 the quality level, passed in that order to CamcorderProfile.
     */
    @Override // unnamed.CamcorderProfileSource
    public CamcorderProfile getCamcorderProfile(int i, int i2) {
        return CamcorderProfile.get(i, i2);
    }

    @Override // unnamed.CamcorderProfileSource
    public boolean hasCamcorderProfile(int i, int i2) {
        return CamcorderProfile.hasProfile(i, i2);
    }

    @Override // unnamed.FlagSupplier
    public Object supply() {
        // Mode 10 reads the flag from the lazily held FeatureFlags, mode 11 takes the secondary
        // value from FlagSource.SUPPLIER, and every other mode takes its primary value.
        switch (mode) {
            case 10:
                {
                    List list = FlagDefaults.entries;
                    return ((FeatureFlags) LazySingletonProvider.INSTANCE.delegate.value).readFlag();
                }
            case 11:
                {
                    List list = FlagDefaults.entries;
                    return FlagSource.SUPPLIER.get().secondaryValue();
                }
            default:
                {
                    List list = FlagDefaults.entries;
                    return FlagSource.SUPPLIER.get().primaryValue();
                }
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
