/*
 * Function type taking seven parameters and returning R; it declares no members of its own.
 */
package unnamed

import kotlin.jvm.internal.FunctionBase

interface SevenArgFunction<out P1, out P2, out P3, out P4, out P5, out P6, out P7, out R> : FunctionBase<R> {
}
