/*
 * Passes an optional fragment and tag straight to BaseFragmentScreen.
 */
package unnamed

import androidx.fragment.app.f

class FragmentScreenSwitcher(
    fragment: f?,
    tag: String?
) : BaseFragmentScreen(fragment, tag)
