/*
 * Queue contract for GraphicsLayer tasks, where poll may return null.
 */
package unnamed

internal interface TaskQueue {

    fun poll(): GraphicsLayer?

    fun enqueue(task: GraphicsLayer)
}
