package unnamed;

import android.media.MediaFormat;

import androidx.camera.core.impl.Timebase;

public interface MediaSource {
    /**
     * Only this getter declares a checked exception; the timebase and MIME type getters declare
     * none.
     */
    MediaFormat getMediaFormat() throws MediaConfigException;

    Timebase getTimebase();

    String getMimeType();
}
