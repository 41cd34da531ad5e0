/*
 * Holds a process's pid, importance, name and default flag, with value equality over all four
 * fields.
 */
package unnamed

class ProcessDetails(
    val pid: Int,
    val importance: Int,
    val processName: String,
    val isDefaultProcess: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProcessDetails) return false
        if (processName != other.processName) return false
        if (pid != other.pid) return false
        if (importance != other.importance) return false
        return isDefaultProcess == other.isDefaultProcess
    }

    override fun hashCode(): Int {
        // Combines the fields in the same order as equals, so equal objects always get equal
        // hashes.
        var result = processName.hashCode()
        result = result * 31 + pid
        result = result * 31 + importance
        return result * 31 + if (isDefaultProcess) 1 else 0
    }

    override fun toString(): String =
        "ProcessDetails(processName=$processName, pid=$pid, importance=$importance, isDefaultProcess=$isDefaultProcess)"
}
