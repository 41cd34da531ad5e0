/*
 * Resumes by saving the result, setting the sign bit of label while keeping its lower bits (label
 * 1 becomes 0x80000001), and calling owner.b(null, this) again.
 */
package unnamed

class StartInputContinuation(
    @JvmField val owner: nO.a,
    n: n50?
) : n50(n) {

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return owner.b(null, this)
    }
}
