/*
 * Exposes the API level by delegating each call to ApiService5.getVersion().
 */
package unnamed

object ApiLevelProvider {
    fun getApiLevel(): Int = ApiService5.getVersion()
}
