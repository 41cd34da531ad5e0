/*
 * Adapts a Runnable to TaskBase: run calls the block, and toString shows its class, serviceHolder
 * and blocking mode.
 */
package unnamed

internal class RunnableTask(
    @JvmField val block: Runnable,
    nanos: Long,
    blocking: Boolean,
) : TaskBase(nanos, blocking) {

    override fun run() {
        block.run()
    }

    override fun toString(): String = "Task[${block.javaClass.simpleName}@${block.hex()}, " +
        "$serviceHolder, ${if (blocking) "Blocking" else "Non-blocking"}]"
}
