/*
 * Two-level cache. Reads try primary first and use fallback only on a miss. Trim always reaches
 * both levels, but writes go to primary only.
 */
package unnamed

class FallbackBitmapCache(
    val primary: uK2,
    val fallback: wh3,
) : mt1 {
    override fun get(key: mt1.a): mt1.b? {
        return primary.get(key) ?: fallback.get(key)
    }

    override fun trim(level: Int) {
        primary.trim(level)
        fallback.trim(level)
    }

    override fun put(key: mt1.a, value: mt1.b) {
        // key.b and value.b are passed through d.b before storing, while key.a and value.a pass
        // unchanged.
        val primaryKey = mt1.a(key.a, d.b(key.b))
        primary.put(primaryKey, value.a, d.b(value.b))
    }
}
