/*
 * Bounds start and end with Ta2.o between 0 and fw.a.a(), then calls fw.f with the smaller value
 * first; equal values are passed as they are.
 */
package unnamed

data class SetSelectionCommand(val start: Int, val end: Int) : bw0 {

    override fun a(fw: fw0) {
        val min = Ta2.o(start, 0, fw.a.a())
        val max = Ta2.o(end, 0, fw.a.a())
        if (min < max) {
            fw.f(min, max)
        } else {
            fw.f(max, min)
        }
    }
}
