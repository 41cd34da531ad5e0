/*
 * Drains queued Runnables from the head until the queue is empty, paused or disabled. A task
 * calling drain again returns at once because running is set.
 */
package unnamed

import java.util.ArrayDeque

class TaskQueueRunner {
    val queue: ArrayDeque<Runnable> = ArrayDeque()

    var paused: Boolean = false

    var running: Boolean = false

    var enabled = true

    fun drain() {
        if (running) return
        running = true
        try {
            // Tasks run only while enabled and not paused.
            while (queue.isNotEmpty() && !paused && enabled) queue.poll()?.run()
        } finally {
            running = false
        }
    }
}
