/*
 * From E1 and F1 it calls d and p on delegate.a with itself; delegate is lateinit, so it must be
 * set before either runs.
 */
package unnamed

internal class DelegatingNode : androidx.compose.ui.e.c(), UnsubscribableSource {
    lateinit var delegate: SK0

    override fun E1() {
        delegate.a.d(this)
    }

    override fun F1() {
        delegate.a.p(this)
    }
}
