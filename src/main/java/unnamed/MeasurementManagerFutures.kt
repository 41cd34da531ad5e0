/*
 * Exposes measurement operations as ListenableFuture values. Each implemented method in the nested
 * class starts an async block in a new CoroutineScope built from bs0.a, makes one call on the held
 * object a inside it, and hands the resulting Deferred to G80.a, whose return value is the future.
 */
package unnamed

import android.net.Uri
import android.view.InputEvent
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Only the status query and trigger registration are abstract, and the source-registration
 * overloads exist only on the nested implementation.
 */
abstract class MeasurementManagerFutures {
    
    abstract fun getMeasurementApiStatusAsync(): ListenableFuture<Int>
    
    abstract fun registerTriggerAsync(trigger: Uri): ListenableFuture<Unit>
    
    class Api33Ext5JavaImpl(
        @JvmField val a: Hs1,
    ) : MeasurementManagerFutures() {
        
        override fun getMeasurementApiStatusAsync(): ListenableFuture<Int> {
            return G80.a(CoroutineScope(bs0.a).async {
                a.a()
            })
        }
        
        override fun registerTriggerAsync(trigger: Uri): ListenableFuture<Unit> {
            return G80.a(CoroutineScope(bs0.a).async {
                a.d(trigger)
            })
        }
        
        fun c(request: yn0): ListenableFuture<Unit> {
            throw NullPointerException()
        }
        
        fun registerSourceAsync(request: LD2): ListenableFuture<Unit> {
            return G80.a(CoroutineScope(bs0.a).async {
                // The LD2 request is passed on to a.b.
                a.b(request)
            })
        }

        // This overload forwards both the URI and the input event to a.c.
        fun registerSourceAsync(uri: Uri, inputEvent: InputEvent): ListenableFuture<Unit> {
            return G80.a(CoroutineScope(bs0.a).async {
                a.c(uri, inputEvent)
            })
        }
        
        fun f(request: Gh3): ListenableFuture<Unit> {
            throw NullPointerException()
        }
        
        fun g(request: Hh3): ListenableFuture<Unit> {
            throw NullPointerException()
        }
    }
}
