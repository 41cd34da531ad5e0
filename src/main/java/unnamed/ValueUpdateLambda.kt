/*
 * Stores the raw value of each received Color2 into target.a, replacing whatever was there.
 */
package unnamed

class ValueUpdateLambda(val target: yd2) : Function1<Color2, Unit> {
    override fun invoke(value: Color2): Unit {
        target.a = value.value
        return Unit
    }
}
