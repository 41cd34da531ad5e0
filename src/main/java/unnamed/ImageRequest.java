/*
 * Base for an image load aimed at an ImageView, holding the loader, request data, cache key and
 * cancel and pause flags. Subclasses supply onBitmapLoaded and onFailed. The view is held through
 * a weak reference registered with the loader's reference queue.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public abstract class ImageRequest<T> {
    public final Object tag;

    public final ImageLoader engine;

    public final String key;

    public final RequestData callback;

    public final TargetReference target;

    public boolean canceled;

    public boolean paused;

    public ImageRequest(ImageLoader engine, ImageView target, RequestData callback, String key) {
        this.engine = engine;
        this.callback = callback;
        // A null view leaves target null, and getTarget then returns null.
        this.target = target == null ? null : new TargetReference(this, target, engine.referenceQueue);
        this.key = key;
        
        // The tag defaults to the request object itself.
        this.tag = this;
    }

    public abstract void onBitmapLoaded(Bitmap bitmap, ImageLoader.Source source);

    public abstract void onFailed();


    public void cancel() {
        canceled = true;
    }

    public final T getTarget() {
        Reference ref = this.target;
        return ref == null ? null : (T) ref.get();
    }

    /**
     * Keeps the owning request, so a reference taken from the queue shows which request lost its
     * view.
     */
    public static final class TargetReference extends WeakReference<ImageView> {
        public final ImageRequest request;

        public TargetReference(ImageRequest imageRequest, ImageView imageView, ReferenceQueue referenceQueue) {
            super(imageView, referenceQueue);
            this.request = imageRequest;
        }
    }
}
