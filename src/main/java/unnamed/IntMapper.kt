/*
 * Contract of four functions, each mapping one integer to another.
 */
package unnamed

interface IntMapper {

    fun mapOffset(domain: Int): Int
    fun mapIndex(domain: Int): Int
    fun mapSize(domain: Int): Int
    fun mapTarget(domain: Int): Int
}
