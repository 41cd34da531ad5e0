package unnamed

class SemanticsPropertyLambda(
    i: Int,
    private val mode: Int
) : Mc1<Any?>(i), Function1<Any?, Unit?> {

    override fun invoke(obj: Any?): Unit? {
        // Only mode 0 writes the property and returns Unit; any other mode does nothing and
        // returns null.
        when (mode) {
            0 -> {
                Xs2.l(
                    obj as PreferenceWriter2, Ao2(
                        DefaultValueSupplier.m, Pi0.m, false
                    )
                )
                return Unit
            }
            else -> {
            }
        }
        return null
    }

    companion object {
        @JvmField
        val rangeSetter = SemanticsPropertyLambda(1, 0)

        @JvmField
        val noOp = SemanticsPropertyLambda(1, 1)
    }
}
