/*
 * Function marker with eight parameter type slots and result R; it adds no members.
 */
package unnamed

interface SupportFunction9<P1, P2, P3, P4, P5, P6, P7, P8, R> : Function<R>
