package unnamed

/**
 * Function type taking five typed arguments and returning R, extending zN0.
 */
public interface FN0<P1, P2, P3, P4, P5, out R> : zN0<R> {

    public operator fun invoke(p0: P1, p1: P2, p2: P3, p3: P4, p4: P5): R
}
