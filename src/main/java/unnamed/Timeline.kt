/*
 * Describes an animation timeline that is queried by elapsed time for values, vectors and
 * completion.
 */
package unnamed

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector

interface Timeline<T, V : AnimationVector> {
    /**
     * The check is inclusive: with a duration of 300, time 300 already counts as finished.
     */
    fun isFinishedAt(time: Long): Boolean = time >= getDuration()
    fun isFinished(): Boolean
    fun getDuration(): Long
    fun getEasing(): AnimationScope<T, V>
    fun getVectorAt(time: Long): V
    fun getValueAt(time: Long): T
    fun getInitialValue(): T
}
