/*
 * Adds nothing of its own and forwards the activity and key to TabAdapterBase.
 */
package unnamed

import androidx.fragment.app.f

class TabFragmentAdapter2(
    activity: f,
    key: String
) : TabAdapterBase(
    activity = activity,
    key = key
)
