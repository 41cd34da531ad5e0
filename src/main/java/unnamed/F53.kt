/*
 * Holds a T-to-V converter as a and a V-to-T converter as b.
 */
package unnamed

import kotlin.jvm.functions.Function1

public class F53<T, V : Zi>(
    convertTo: Function1<T, V>,
    convertFrom: Function1<V, T>
) : E53<T, V> {
    override val a: Function1<T, V> = convertTo
    override val b: Function1<V, T> = convertFrom
}
