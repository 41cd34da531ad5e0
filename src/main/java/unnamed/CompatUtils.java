/*
 * Static one-line wrappers around newer Android platform calls: setting a RenderNode's pivot Y,
 * saving styleable attribute data for a ViewPager2, and turning on TLS session tickets for an
 * SSLSocket.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RenderNode;
import android.net.ssl.SSLSockets;
import android.util.AttributeSet;

import androidx.viewpager2.widget.ViewPager2;

import javax.net.ssl.SSLSocket;

public final class CompatUtils {
    public static void setPivotYCompat(RenderNode node, float value) {
        node.setPivotY(value);
    }

    public static void saveStyleableAttributes(ViewPager2 viewPager, Context context, int[] set, AttributeSet attrs, TypedArray typedArray) {
        // Both the default style attribute and the default style resource are passed as 0.
        viewPager.saveAttributeDataForStyleable(context, set, attrs, typedArray, 0, 0);
    }

    public static void enableSessionTickets(SSLSocket sock) {
        SSLSockets.setUseSessionTickets(sock, true);
    }

}
