/*
 * One-argument lambda that runs the body chosen by variant, using target and the passed value.
 */
package unnamed

public class WrapperLambda(@JvmField public val target: Any, @JvmField public val variant: Int)
   : kotlin.jvm.internal.Lambda<Any?>(1)
   , Function1<Any?, Any?>
{

   override fun invoke(value: Any?): Any? {
       // Each variant is a separate lambda body sharing this class
       when (variant) {
           // Stores value as the r32 target's popupContentSize, then calls o().
           0 -> {
               val popupLayout = target as r32
               popupLayout.popupContentSize = value as r31
               popupLayout.o()
               return Unit
           }
           // Reads target's value as a Float function and calls it with value converted from any
           // Number.
           1 -> {
               ((target as lE1<*>).value as (Float) -> Any?).invoke((value as Number).toFloat())
               return Unit
           }
           else -> {
               // Any other variant passes value to Xs2.g, then sets Ks2.t on it.
               val semantics = value as at2
               Xs2.g(semantics)
               semantics.i(Ks2.t, z1(null, DB2(target as zB2)))
               return Unit
           }
       }
   }
}
