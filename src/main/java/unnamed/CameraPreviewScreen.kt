/*
 * Shows a camera preview with barcode scanning in Compose. A cached thread pool, a camera
 * selector, a Preview, a LifecycleHolder and a PreviewView wired to the Preview's surface are each
 * built once and reused on later runs. A LifecycleDisposeEffect for the holder is handed to jw0.b
 * with a Unit key. The pool, analyzer, holder, selector, preview, view and onError go into a
 * CameraBinder, which is passed with a PreviewViewUpdate to androidx.compose.ui.viewinterop.a.a. A
 * CameraPreviewRestart lets the function run again with the same arguments.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.view.PreviewView
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

public object CameraPreviewScreen {
    @JvmStatic
    public fun CameraPreview(
        onBarcodeScanned: (String) -> Unit,
        onError: (UiText) -> Unit,
        composer: Composer,
        changed: Int) {

        val composer2: androidx.compose.runtime.a = composer.p(205605119)
        // Bits 6 of changed belong to onBarcodeScanned and bits 48 to onError. A slot left empty
        // is filled by asking k: it gets 4 or 32 when k reports a change, and 2 or 16 otherwise.
        // Example: changed = 0 with both callbacks unchanged gives dirty = 18.
        var dirty: Int = if ((changed and 6) == 0) {
            (if (composer2.k(onBarcodeScanned)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 48) == 0) {
            dirty = dirty or if (composer2.k(onError)) 32 else 16
        }
        // Mask 19 checks bit 1 and both callback slots. The value 18 means both callbacks carry
        // their unchanged codes (2 and 16) and bit 1 is clear, and only then, if t() also holds,
        // is the body skipped.
        if ((dirty and 19) == 18 && composer2.t()) {
            composer2.y()
        } else {
            composer2.L(-1220123315)
            var serviceValue: Any? = composer2.f()
            val empty = Composer.a.a
            // Each remembered object below follows one rule: it is built only when the slot gives
            // back the empty marker, then stored with E, so later runs reuse the same instance.
            if (serviceValue === empty) {
                serviceValue = Executors.newCachedThreadPool()
                composer2.E(serviceValue)
            }
            val service: ExecutorService = serviceValue as ExecutorService
            var selectorValue: Any? = ComposeGroups.nextGroup(-1220120582, composer2, false)
            if (selectorValue === empty) {
                selectorValue = CameraSelector.Builder().requireLensFacing(1).build()
                composer2.E(selectorValue)
            }
            val selector: CameraSelector = selectorValue as CameraSelector
            composer2.V(false)
            val context: Context = composer2.w(AndroidCompositionLocals_androidKt.b_4) as Context
            composer2.L(-1220114554)
            var previewValue: Any? = composer2.f()
            if (previewValue === empty) {
                previewValue = Preview.Builder().build()
                composer2.E(previewValue)
            }
            val preview: Preview = previewValue as Preview
            composer2.V(false)
            composer2.L(1102477785)
            composer2.L(-190631653)
            var holderValue: Any? = composer2.f()
            if (holderValue === empty) {
                holderValue = LifecycleHolder()
                composer2.E(holderValue)
            }
            val lifecycleHolder: LifecycleHolder = holderValue as LifecycleHolder
            composer2.V(false)
            composer2.V(false)
            composer2.L(-1220109913)
            var viewValue: Any? = composer2.f()
            if (viewValue === empty) {
                val newView = PreviewView(context, null)
                viewValue = newView
                newView.setScaleType(PreviewView.d.FILL_CENTER)
                // Width and height of -1 are MATCH_PARENT, so the view fills the space its parent
                // gives it.
                newView.setLayoutParams(ViewGroup.LayoutParams(-1, -1))
                newView.setImplementationMode(PreviewView.c.COMPATIBLE)
                // Preview frames are routed into this view. This happens only in the creation
                // branch, so later runs never reset the surface provider.
                preview.setSurfaceProvider(newView.getSurfaceProvider())
                l.h(newView, lifecycleHolder)
                composer2.E(viewValue)
            }
            val previewView: PreviewView = viewValue as PreviewView
            composer2.V(false)
            val effectKey: Unit = Unit
            composer2.L(-1220093456)
            val holderChanged: Boolean = composer2.k(lifecycleHolder)
            var effectValue: Any? = composer2.f()
            if (holderChanged || effectValue === empty) {
                effectValue = LifecycleDisposeEffect(lifecycleHolder, 0)
                composer2.E(effectValue)
            }
            val disposeEffect = effectValue as LifecycleDisposeEffect
            composer2.V(false)
            jw0.b(effectKey, disposeEffect, composer2)
            composer2.L(-1220090414)
            var analyzerValue: Any? = composer2.f()
            if (analyzerValue === empty) {
                analyzerValue = BarcodeImageAnalyzer(onError, ScanResultMapper(onBarcodeScanned, 1))
                composer2.E(analyzerValue)
            }
            val barcodeImageAnalyzer: BarcodeImageAnalyzer = analyzerValue as BarcodeImageAnalyzer
            composer2.V(false)
            val modifier: Modifier = androidx.compose.foundation.layout.i.c(Modifier, 1.0f)
            composer2.L(-1220078199)
            // The binder is rebuilt if any captured input differs. The term (dirty and 0x70) == 32
            // is true when onError was recorded as changed at the top. Because `or` does not
            // short-circuit, every k call runs each time.
            val binderChanged: Boolean = composer2.k(service) or
                    composer2.k(barcodeImageAnalyzer) or
                    composer2.k(lifecycleHolder) or
                    composer2.k(selector) or
                    composer2.k(preview) or
                    ((dirty and 0x70) == 32) or
                    composer2.k(previewView)
            var binderValue: Any? = composer2.f()
            if (binderChanged || binderValue === empty) {
                val cameraBinder = CameraBinder(lifecycleHolder, selector, preview, onError, previewView, service, barcodeImageAnalyzer)
                composer2.E(cameraBinder)
                binderValue = cameraBinder
            }
            val factory = binderValue as CameraBinder
            composer2.V(false)
            composer2.L(-1220053440)
            val holderChanged2: Boolean = composer2.k(lifecycleHolder)
            var updateValue: Any? = composer2.f()
            if (holderChanged2 || updateValue === empty) {
                updateValue = PreviewViewUpdate(lifecycleHolder, 0)
                composer2.E(updateValue)
            }
            val update = updateValue as PreviewViewUpdate
            composer2.V(false)
            androidx.compose.ui.viewinterop.a.a(factory, modifier, update, composer2, 0x30, 0)
        }
        val scopeUpdateScope: Hc2? = composer2.X()
        // When X returns a scope, a CameraPreviewRestart holding both callbacks and the original
        // changed value is stored on it.
        scopeUpdateScope?.d = CameraPreviewRestart(onBarcodeScanned, changed, 0, onError)
    }

    // Moves the preview's lifecycle to DESTROYED when the effect is disposed
    public class CameraDisposable(public val holder: LifecycleHolder) : js0 {
        override fun a() {
            holder.registry.h(Vi1.b.DESTROYED)
        }
    }
}
