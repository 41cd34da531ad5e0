/*
 * Inline value wrapper around a Composer whose text form reads SkippableUpdater.
 */
package unnamed

import androidx.compose.runtime.Composer

@JvmInline
value class SkippableUpdaterHolder<T>(val composer: Composer) {
    override fun toString(): String = "SkippableUpdater(composer=$composer)"
}
