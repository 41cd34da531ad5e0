package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.a.t

/**
 * Neither key pass consumes anything: both handlers return false, so key events keep propagating.
 */
class KeyInterceptNode : Modifier.Node, KeyEventNode {
    var keyHandler: t? = null

    // Not meant to be used: fails before the node is set up
    constructor() : this(throw NullPointerException())

    constructor(i: Int) : super()

    override fun onKeyEvent(event: KeyInputEvent): Boolean {
        return false
    }

    override fun onPreKeyEvent(event: KeyInputEvent): Boolean {
        return if (keyHandler != null) false else false
    }
}
