package unnamed

/**
 * A function that takes three arguments and returns a single value.
 *
 * @param P1 the type of the first argument to the function
 * @param P2 the type of the second argument to the function
 * @param P3 the type of the third argument to the function
 * @param R the type of result returned by the function
 */
interface TriFunction<P1, P2, P3, R> : Function<R> {
    /**
     * Extends Function<R> so instances can be passed wherever a Function is expected.
     */
    operator fun invoke(p1: P1, p2: P2, p3: P3): R
}
