/*
 * Callback whose accept and reject each take an hours count and nullable Options and return
 * Boolean.
 */
package unnamed

interface TimedActionCallback {

    fun accept(hours: Long, options: Options?): Boolean

    fun reject(hours: Long, options: Options?): Boolean

    fun clear()
}
