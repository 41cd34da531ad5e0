/*
 * Pair of a policy mode and an enabled flag, compared and hashed by both fields; the secondary
 * constructor fixes mode to PolicyMode.Inherit, with enabled defaulting to true.
 */
package unnamed

class InheritedSetting(val mode: PolicyMode, val enabled: Boolean) {
    constructor(enabled: Boolean = true) : this(PolicyMode.Inherit, enabled)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InheritedSetting) return false
        return this.mode == other.mode && this.enabled == other.enabled
    }

    override fun hashCode(): Int {
        var result = mode.hashCode()
        result = 31 * result + enabled.hashCode()
        return result
    }
}
