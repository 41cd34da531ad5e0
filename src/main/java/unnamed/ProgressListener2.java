/*
 * Callback for integer progress updates and a completion signal.
 */
package unnamed;

public interface ProgressListener2 {
    void onProgress(int progress);

    void onComplete();
}
