/*
 * Implements digital zoom by cropping the sensor's active array, and tracks when a requested crop
 * takes effect. setZoomRatio computes a centred crop and stores a pending completer.
 * addRequestOption puts that crop into capture requests as a required option, and onCaptureResult
 * completes the completer once a result's request carries the same crop. A newer setZoomRatio or a
 * resetZoom fails the outstanding completer with OperationCanceledException, so at most one
 * completer is pending at a time.
 */
package unnamed;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.core.CameraControl;
import androidx.camera.core.impl.Config;

import java.util.Objects;

public final class CameraZoomController implements ZoomSupport.Strategy {
    /**
     * Crop currently applied to requests. When it is null, addRequestOption adds nothing and
     * getCropSensorRegion falls back to the full active array.
     */
    public Rect cropRegion = null;
    public final CharacteristicsCompat cameraCharacteristics;
    public FutureAdapter.Completer<Void> zoomCompleter;
    /**
     * Crop that the pending completer waits for; it is cleared together with the completer once a
     * matching result arrives.
     */
    public Rect zoomCropRegion = null;

    public CameraZoomController(CharacteristicsCompat characteristics) {
        this.cameraCharacteristics = characteristics;
    }

    @Override
    public float getMaxZoom() {
        // A missing maximum, or one below 1, is reported as 1, so the range never drops below
        // getMinZoom.
        Float f = (Float) this.cameraCharacteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        if (f == null) {
            return 1.0f;
        }
        if (f.floatValue() < 1.0f) {
            return 1.0f;
        }
        return f.floatValue();
    }

    @Override
    public float getMinZoom() {
        return 1.0f;
    }

    @Override
    public Rect getCropSensorRegion() {
        Rect rect = this.cropRegion;
        if (rect != null) {
            return rect;
        }
        Rect rect2 = (Rect) this.cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        Objects.requireNonNull(rect2);
        return rect2;
    }

    @Override
    public void addRequestOption(CaptureConfig.Builder builder) {
        Rect rect = this.cropRegion;
        if (rect != null) {
            builder.setCaptureRequestOption(CaptureRequest.SCALER_CROP_REGION, rect, Config.OptionPriority.REQUIRED);
        }
    }

    @Override
    public void setZoomRatio(float f, FutureAdapter.Completer<Void> completer) {
        Rect rect = (Rect) this.cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        Objects.requireNonNull(rect);
        // The crop keeps the aspect ratio and is centred. For a 4000x3000 array and ratio 2 the
        // size is 2000x1500 with offsets 1000 and 750, giving Rect(1000, 750, 3000, 2250).
        float width = rect.width() / f;
        float height = rect.height() / f;
        float width2 = (rect.width() - width) / 2.0f;
        float height2 = (rect.height() - height) / 2.0f;
        this.cropRegion = new Rect((int) width2, (int) height2, (int) (width2 + width), (int) (height2 + height));
        // Failing the old completer before replacing it means only the newest request can succeed.
        FutureAdapter.Completer<Void> previousCompleter = this.zoomCompleter;
        if (previousCompleter != null) {
            previousCompleter.setException(new CameraControl.OperationCanceledException("There is a new zoomRatio being set"));
        }
        this.zoomCropRegion = this.cropRegion;
        this.zoomCompleter = completer;
    }

    @Override
    public void resetZoom() {
        this.zoomCropRegion = null;
        this.cropRegion = null;
        FutureAdapter.Completer<Void> completer = this.zoomCompleter;
        if (completer != null) {
            completer.setException(new CameraControl.OperationCanceledException("Camera is not active."));
            this.zoomCompleter = null;
        }
    }

    @Override
    public void onCaptureResult(TotalCaptureResult totalCaptureResult) {
        Rect rect;
        if (this.zoomCompleter != null) {
            CaptureRequest request = totalCaptureResult.getRequest();
            if (request == null) {
                rect = null;
            } else {
                rect = (Rect) request.get(CaptureRequest.SCALER_CROP_REGION);
            }
            Rect rect2 = this.zoomCropRegion;
            // Rect.equals compares coordinates, so results from requests with an earlier crop are
            // ignored until one with the new crop arrives.
            if (rect2 != null && rect2.equals(rect)) {
                this.zoomCompleter.set(null);
                this.zoomCompleter = null;
                this.zoomCropRegion = null;
            }
        }
    }
}
