/*
 * Holds a and b, both 25f, and a Zs2 named SelectionHandleInfo.
 */
package unnamed

object Bs2 {
    @JvmField
    val a: Float = 25f

    @JvmField
    val b: Float = a

    @JvmField
    val c: Zs2<As2> = Zs2("SelectionHandleInfo")
}
