/*
 * Scans CameraX frames for barcodes with ML Kit, accepting at most one frame per second. Each
 * accepted frame is wrapped in an InputImage: JPEG frames are decoded and rotated into a bitmap,
 * and YUV_420_888 frames are passed through with their rotation. Detection then runs on the shared
 * detector under its lock. The frame stays open until the detection task completes.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.os.SystemClock
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import java.nio.Buffer
import java.util.concurrent.Executor
import kotlin.time.Duration.Companion.seconds

@SuppressLint("UnsafeOptInUsageError")
class BarcodeImageAnalyzer(
  val resultConsumer: (UiText) -> Unit,
  val options: BarcodeOptions
) : ImageAnalysis.Analyzer {

  val supportedFormats =
    listOf(
      ImageFormat.YUV_420_888,
      ImageFormat.YUV_422_888,
      ImageFormat.YUV_444_888,
    )
  val detector: BarcodeDetectionTask
  /**
   * Starts at 0, so the first frame always passes the one-second gate.
   */
  var lastAnalysisTime: Long = 0

  init {
    val pool = ByteArrayPool(256)
    val factory = ComponentRegistry.getInstance().get(ScannerFactory::class.java)
    detector = BarcodeDetectionTask(
      pool,
      factory.taskCache.getFor(pool) as ScannerTask,
      factory.executorSelector.executorProvider.get() as Executor,
      UsageLogger.create(if (BundleInfo.isBundled()) "barcode-scanning" else "play-services-mlkit-barcode-scanning")
    )
  }

  override fun analyze(imageProxy: ImageProxy) {
    if (imageProxy.format !in supportedFormats) {
      return
    }

    val currentTimestamp = System.currentTimeMillis()
    // This uses wall-clock time, so if the clock moves backwards the delta is negative and frames
    // are skipped until it passes the stored time again.
    val timeDelta = currentTimestamp - lastAnalysisTime
    val minTimeDelta = 1.seconds.inWholeMilliseconds

    if (timeDelta < minTimeDelta) {
      imageProxy.close()
      return
    }

    val mediaImage = imageProxy.image
    if (mediaImage != null) {
      val rotationDegrees = imageProxy.imageInfo.rotationDegrees

      val timestamp = SystemClock.elapsedRealtime()
      InputImage.c(rotationDegrees)
      // Of the YUV formats let through above, only YUV_420_888 gets past this check. Other frames
      // return before lastAnalysisTime is updated, so they do not restart the one-second window.
      if (mediaImage.format != ImageFormat.JPEG && mediaImage.format != ImageFormat.YUV_420_888) {
        imageProxy.close()
        return
      }
      ArgumentChecks.checkArgument(
        "Only JPEG and YUV_420_888 are supported now",
        mediaImage.format == ImageFormat.JPEG || mediaImage.format == ImageFormat.YUV_420_888
      )
      val planes = mediaImage.planes
      val bufferSize: Int
      val inputImage: InputImage
      if (mediaImage.format == ImageFormat.JPEG) {
        bufferSize = mediaImage.planes[0].buffer.limit()
        ArgumentChecks.checkArgument("Only JPEG is supported now", mediaImage.format == ImageFormat.JPEG)
        val jpegPlanes = mediaImage.planes
        if (jpegPlanes == null || jpegPlanes.size != 1) {
          throw IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane")
        }
        val buffer = jpegPlanes[0].buffer
        (buffer as Buffer).rewind()
        val remaining = buffer.remaining()
        val bytes = ByteArray(remaining)
        buffer.get(bytes)
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, remaining)
        val width = bitmap.width
        val height = bitmap.height
        val rotatedBitmap = if (rotationDegrees == 0) {
          Bitmap.createBitmap(bitmap, 0, 0, width, height)
        } else {
          val rotationMatrix = Matrix()
          rotationMatrix.postRotate(rotationDegrees.toFloat())
          Bitmap.createBitmap(bitmap, 0, 0, width, height, rotationMatrix, true)
        }
        inputImage = InputImage(rotatedBitmap)
      } else {
        // The planes are rewound so the detector reads each one from its start.
        for (plane in planes) {
          if (plane.buffer != null) {
            (plane.buffer as Buffer).rewind()
          }
        }
        inputImage = InputImage(mediaImage, mediaImage.width, mediaImage.height, rotationDegrees)
        // This is the Y plane plus two quarter-size chroma planes. For example, a 307200-byte Y
        // plane gives 460800.
        bufferSize = mediaImage.planes[0].buffer.limit() * 3 / 2
      }

      InputImage.d(mediaImage.format, 5, timestamp, mediaImage.height, mediaImage.width, bufferSize, rotationDegrees)

      // The closed check and the task start run under the detector's lock, so a close cannot slip
      // in between them.
      val task: Task<Any?> = synchronized(detector) {
        if (detector.closed.get()) {
          Tasks.forException(DetectorException("This detector is already closed!", 14))
        } else if (inputImage.c >= 32 && inputImage.d >= 32) {
          detector.taskRunner.run(detector.executor, DetectionCall(detector, inputImage), detector.cancellation.token)
        } else {
          Tasks.forException(DetectorException("InputImage width and height should be at least 32!", 3))
        }
      }
      val width = inputImage.c
      val height = inputImage.d
      // The frame is closed on completion, whether detection succeeded or failed, so CameraX gets
      // the buffer back only after detection finishes.
      task.onSuccessTask(ResultMapper(detector, width, height))
        .addOnSuccessListener { codes -> resultConsumer.invoke(
          UiText.Str("TEST")
        )}
        .addOnFailureListener { e -> ErrorLogger.d("TEST", "Barcode detection failed $e") }
        .addOnCompleteListener { imageProxy.close() }
    }

    // The timestamp is set once a frame has been handled, so the next window starts from when this
    // frame was accepted, not from when detection finished.
    lastAnalysisTime = currentTimestamp
  }
}
