/*
 * Session event kinds, each exposing its fixed integer through getCount.
 */
package unnamed

enum class SessionEventType(@JvmField val count: Int) :
    Countable2 {
    EVENT_TYPE_UNKNOWN(0),
    SESSION_START(1);

    override fun getCount(): Int {
        return count
    }
}
