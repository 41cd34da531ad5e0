/*
 * Pairs an integer state with an optional message, compared by value.
 */
package unnamed

data class DeviceKeyRefreshModel(
  val state: Int,
  val message: String?,
)
