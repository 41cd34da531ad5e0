/*
 * Callback that receives one data result event.
 */
package unnamed

interface ResultListener {
    fun onResult(value: ResultEvent.Data)
}
