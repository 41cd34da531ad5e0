/*
 * Callback that receives one value of type K.
 */
package unnamed

interface ValueCallback2<K> {
    fun onValue(value: K)
}
