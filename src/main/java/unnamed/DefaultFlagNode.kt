package unnamed

class DefaultFlagNode(delegate: iA2) : Ym0(delegate) {

    /**
     * Replacement nodes built by U0 keep answering false here.
     */
    override fun K0(): Boolean {
        return false
    }

    // Wraps the replacement delegate in the same kind of node
    override fun U0(delegate: iA2): Xm0 {
        return DefaultFlagNode(delegate)
    }
}
