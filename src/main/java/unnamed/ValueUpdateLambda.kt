package unnamed

class ValueUpdateLambda(val target: yd2) : Function1<Color2, D83> {
    override fun invoke(value: Color2): D83 {
        // Each call overwrites target.a; earlier values are not kept.
        target.a = value.value
        return D83.a
    }
}
