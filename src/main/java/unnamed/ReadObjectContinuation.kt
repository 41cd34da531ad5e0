/*
 * Holds saved state for a suspended readObject call on a JSON tree reader, so reading can resume
 * later.
 */
package unnamed

import java.util.LinkedHashMap

@DebugMetadata(c = "kotlinx.serialization.json.internal.JsonTreeReader", f = "JsonTreeReader.kt", l = [24], m = "readObject")
class ReadObjectContinuation(
    val owner: JsonTreeReader,
    completion: CoroutineContinuation,
) : InterceptedContinuation(completion) {
    var labelBits: Int = 0
    var scope: RecursiveScope? = null
    var reader: JsonTreeReader? = null
    var map: LinkedHashMap<*, *>? = null
    var key: String? = null
    var result: Any? = null

    /**
     * Stores the resumed value, sets only the sign bit of labelBits keeping the rest, then
     * re-enters readObject with this object.
     */
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.labelBits = this.labelBits or Int.MIN_VALUE
        return JsonTreeReader.readObject(this.owner, null, this)
    }
}
