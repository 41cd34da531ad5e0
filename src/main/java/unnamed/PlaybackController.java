/*
 * Controls playback: reads the position and running state, seeks, clears, and takes one listener.
 */
package unnamed;

public interface PlaybackController {
    long getPosition();

    boolean isRunning();

    void seekTo(long position);

    void clear();

    void setListener(PlaybackListener listener);
}
