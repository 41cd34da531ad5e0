/*
 * Passes handwriting gestures to HandwritingGestureApi.handler on API 34 and later, and returns
 * fixed defaults when no text field state is given.
 */
package unnamed

import android.os.CancellationSignal
import android.view.inputmethod.HandwritingGesture
import android.view.inputmethod.PreviewableHandwritingGesture
import androidx.annotation.RequiresApi

import java.util.concurrent.Executor
import java.util.function.IntConsumer

@RequiresApi(34)
object HandwritingGestures {
  fun performHandwritingGesture(
    state: GestureTextFieldState?,
    inputConnection: TextSelectionManager?,
    gesture: HandwritingGesture,
    imm: GestureViewConfiguration?,
    executor: Executor?,
    consumer: IntConsumer?,
    onGestureFinished: (ResultCallback2) -> Unit
  ) {
    // Stays 3 when state is null; whatever the code ends up as, it goes to consumer if one is
    // supplied.
    var resultCode = 3
    if (state != null) {
      resultCode =
          HandwritingGestureApi.handler.performGesture(
              state,
              gesture,
              inputConnection,
              imm,
              onGestureFinished
          )
    }
    if (consumer != null) {
      // With an executor, consumer runs on it; otherwise consumer is called directly, before this
      // method returns.
      if (executor != null) {
        executor.execute { consumer.accept(resultCode) }
      } else {
        consumer.accept(resultCode)
      }
    }
  }

  fun performPreviewableGesture(
    state: GestureTextFieldState?,
    inputConnection: TextSelectionManager?,
    gesture: PreviewableHandwritingGesture,
    cancellationSignal: CancellationSignal?
  ): Boolean {
    // A null state reports the preview as not handled, without calling the handler.
    var result = false
    if (state != null) {
      result =
          HandwritingGestureApi.handler.performPreviewableGesture(
              state,
              gesture,
              inputConnection,
              cancellationSignal
          )
    }
    return result
  }
}
