package unnamed

import android.view.ViewParent

/**
 * Function object for getting the parent of a [ViewParent].
 */
internal class ParentGetter() : (ViewParent) -> ViewParent? {
    override fun invoke(p1: ViewParent): ViewParent? = p1.parent

    companion object {
        /**
         * ParentGetter holds no state, so one shared instance serves all callers.
         */
        val GET_PARENT: (ViewParent) -> ViewParent? = ParentGetter()
    }
}
