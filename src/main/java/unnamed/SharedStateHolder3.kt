/*
 * Holds one nullable, mutable SharedState, exposed as a static field for Java callers.
 */
package unnamed

object SharedStateHolder {
    @JvmField
    @Suppress("VariableNaming")
    var shared_instance_v: SharedState? = null
}
