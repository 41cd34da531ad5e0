/*
 * Stores tags. addTags adds one TagEntry per tag for the given user.
 */
package unnamed

interface TagStore {
    fun addTags(userId: String, tags: Set<String>) =
        tags.forEach { add(TagEntry(it, userId)) }

    fun add(entry: TagEntry)

    fun findAll(pattern: String): ArrayList<*>
}
