/*
 * Runs repository.b with the given params and reports its result to the collector: null for fh2.a,
 * Unit for fh2.b.
 */
package unnamed

class Emitter(
    @JvmField val repository: Vx1
) : C83<Unit, String, ow1>() {

    override suspend fun a(collector: BI0, params: ow1) {
        when (repository.b(params)) {
            is fh2.a -> d(collector, null)
            is fh2.b -> f(collector, Unit)
        }
    }
}
