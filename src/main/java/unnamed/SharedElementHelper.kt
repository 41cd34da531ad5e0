/*
 * Static helpers for fragment shared-element transitions: two transition implementations, a
 * callback-gated walk over shared elements, a reverse key lookup and a bulk visibility setter.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import java.util.ArrayList

object SharedElementHelper {

    @JvmField
    val platformTransition = PlatformTransitionImpl()

    @JvmField
    val supportTransition: TransitionImplBase? = try {
        SupportTransitionImpl::class.java.getDeclaredConstructor().newInstance() as TransitionImplBase
    } catch (e: Exception) {
        null
    }

    @JvmStatic
    fun prepareSharedElements(
        fragmentFrom: Fragment,
        fragmentTo: Fragment,
        enter: Boolean,
        sharedElements: AnimatorCollection<String, View>
    ) {
        // Entering uses the destination fragment's enter callback, otherwise the source fragment's
        // enter callback is used; nothing is collected when the callback is null.
        val callback = if (enter)
            fragmentTo.getEnterTransitionCallback()
        else
            fragmentFrom.getEnterTransitionCallback()
        if (callback != null) {
            // The views and names are collected but not handed on.
            val sharedElementsList = ArrayList<View>(sharedElements.entryCount)
            for ((_, value) in sharedElements) {
                sharedElementsList.add(value)
            }

            val names = ArrayList<String>(sharedElements.entryCount)
            for ((key, _) in sharedElements) {
                names.add(key)
            }
        }
    }

    @JvmStatic
    fun findFirstKeyByValue(map: AnimatorCollection<String, String>, value: String?): String? {
        val filtered = LinkedHashMap<String, String>()
        for ((key, entryValue) in map) {
            if (entryValue == value) {
                filtered[key] = entryValue
            }
        }
        val keys = ArrayList<String>(filtered.size)
        for ((key, _) in filtered) {
            keys.add(key)
        }
        return CollectionHelpers.firstOrNull(keys) as String?
    }

    @JvmStatic
    fun setViewsVisibility(list: ArrayList<View>, visibility: Int) {
        for (view in list) {
            view.setVisibility(visibility)
        }
    }
}
