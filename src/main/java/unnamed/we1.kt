/*
 * Fills Bb's three hooks by passing each call straight to the qI1 host, with b adding true for T1.
 */
package unnamed

class we1(owner: Cb) : Bb(owner) {
    override fun b(host: qI1, position: Long): Long {
        return host.T1(position, true)
    }

    override fun c(host: qI1): Map<xb, Int> {
        return host.F0().m()
    }

    override fun d(host: qI1, alignmentLine: xb): Int {
        return host.U(alignmentLine)
    }
}
