/*
 * Advances reader group by group until i lies strictly between reader.v and reader.u, or v and i
 * are both 0, calling editor.f() for each group where Me.h holds.
 */
package unnamed

object GroupSkipper {
    @JvmStatic
    fun skipGroupsUntil(reader: androidx.compose.runtime.e, editor: co<Any>, i: Int) {
        while (true) {
            if ((i > reader.v && i < reader.u) || (reader.v == 0 && i == 0)) {
                return
            }
            reader.H()
            if (Me.h(reader.p(reader.v), reader.b)) {
                editor.f()
            }
            reader.i()
        }
    }
}
