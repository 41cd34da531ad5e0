/*
 * Maps a nullable alignment line to an Int; defaultValue is null unless overridden.
 */
package unnamed

import androidx.compose.ui.layout.AlignmentLine

interface FallbackResolver {
    fun resolve(value: AlignmentLine?): Int

    fun defaultValue(): Any? = null
}
