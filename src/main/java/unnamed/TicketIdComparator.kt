/*
 * Orders payloads ascending by their next cursor read as an integer.
 */
package unnamed

class TicketIdComparator : Comparator<LookupPayload?> {
    override fun compare(o1: LookupPayload?, o2: LookupPayload?): Int {
        // Null payloads and missing or non-numeric cursors become Int.MAX_VALUE, so they sort
        // last.
        val nextCursor1 = o1?.paginate?.nextCursor?.toIntOrNull() ?: Int.MAX_VALUE
        val nextCursor2 = o2?.paginate?.nextCursor?.toIntOrNull() ?: Int.MAX_VALUE
        return compareValues(nextCursor1, nextCursor2)
    }
}
