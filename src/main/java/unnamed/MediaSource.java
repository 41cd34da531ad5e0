/*
 * Describes an encoder input by its media format, timebase and MIME type; only getMediaFormat
 * declares a failure, InvalidConfigException.
 */
package unnamed;

import android.media.MediaFormat;

import androidx.camera.core.impl.Timebase;
import androidx.camera.video.internal.encoder.InvalidConfigException;

public interface MediaSource {
    MediaFormat getMediaFormat() throws InvalidConfigException;

    Timebase getTimebase();

    String getMimeType();
}
