/*
 * Replaces the whole buffer of the given result with an empty string; all instances are equal and
 * share one hash.
 */
package unnamed

class DeleteAllCommand : ResultCallback2 {
    override fun onResult(result: Result3) {
        result.replace(0, result.buffer.length(), "")
    }

    override fun equals(other: Any?): Boolean = other is DeleteAllCommand

    override fun hashCode(): Int = DeleteAllCommand::class.hashCode()

    override fun toString(): String = "DeleteAllCommand()"
}
