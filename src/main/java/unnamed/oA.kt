/*
 * Holds the result of an1.g applied to the tag "BatteryChrgTracker".
 */
package unnamed

object oA {
  @JvmField
  val a : String = an1.g("BatteryChrgTracker")
}
