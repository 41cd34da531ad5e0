/*
 * Static pass-throughs to the ImageView tint getters and setters; each delegates directly to the
 * view's own method with no added logic.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.ImageView;

public final class ImageTintHelper {
	public static ColorStateList getImageTintList(ImageView imageView) {
		return imageView.getImageTintList();
	}

	public static PorterDuff.Mode getImageTintMode(ImageView imageView) {
		return imageView.getImageTintMode();
	}

	public static void setImageTintList(ImageView imageView, ColorStateList colorStateList) {
		imageView.setImageTintList(colorStateList);
	}

	public static void setImageTintMode(ImageView imageView, PorterDuff.Mode mode) {
		imageView.setImageTintMode(mode);
	}
}
