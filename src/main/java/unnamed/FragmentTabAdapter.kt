/*
 * Passes a fragment manager and behavior string unchanged to FragmentEvent.
 */
package unnamed

import androidx.fragment.app.f

class FragmentTabAdapter(
    fragmentManager: f,
    behavior: String
) : FragmentEvent(fragmentManager, behavior)
