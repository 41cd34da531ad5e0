/*
 * Lo0 implementation that raises counter.z_2 on start and lowers it on a().
 */
package unnamed

import androidx.compose.runtime.a

internal class ReferenceCounter(
    private val counter: a
) : Lo0 {
    override fun a() {
        counter.z_2--
    }

    override fun start() {
        counter.z_2++
    }
}
