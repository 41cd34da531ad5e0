/*
 * Pairs an integer key with a value that is cast unchecked to T, on a record identified by id.
 */
package unnamed

class KeyedValue<T>(val key: Int, id: Int, value: Any?):  VersionedRecord<T>(id) {

    public val value: T

    init {
        this.value = value as T
    }
}
