package unnamed

/**
 * Takes one argument of any type, including null, and ignores it.
 */
object IgnoreResultFunction2 : LambdaBase<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
    }
}
