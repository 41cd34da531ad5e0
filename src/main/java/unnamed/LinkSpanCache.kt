/*
 * Holds span lookups keyed weakly by annotation, so entries can vanish once the key objects are no
 * longer referenced elsewhere.
 */
package unnamed

import android.text.style.URLSpan
import java.util.WeakHashMap

internal class LinkSpanCache {
    val linkSpans: WeakHashMap<UrlAnnotation, URLSpan> = WeakHashMap()
    val linkStates: WeakHashMap<AnnotatedString.Range<LinkAnnotation>, ActionClickableSpan> = WeakHashMap()
    val linkSpansForTarget: WeakHashMap<AnnotatedString.Range<LinkAnnotation.Url>, URLSpan> = WeakHashMap()
}
