package unnamed

import android.view.Choreographer

// Suspend block that fetches the Choreographer of the thread it runs on.
internal val mainChoreographerBlock: suspend T80.() -> Choreographer = {
    Choreographer.getInstance()
}
