/*
 * Suspends while collecting the flow from a() into a zk1 built with owner.
 */
package unnamed

class TextLinkCollector(private val owner: Ak1, private val flow: KD1) {
    suspend fun collect() {
        flow.a().collect(zk1(VD1(null), owner))
    }
}
