package unnamed

import kotlin.coroutines.Continuation

// Empty suspend block used by Surface; it only rethrows a failed resumption result.
final class SurfaceSuspendLambda(
  arity: Int,
  completion: Continuation<Any?>?) :
  jO2(arity, completion),
  Function2<Z22, Continuation<Unit>, Any?> {
  public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    val result = SurfaceSuspendLambda(2, completion as Continuation<Any?>)
    return result
  }

  /**
   * Each call builds a fresh instance and runs it immediately with Unit, so p1 is ignored and no
   * state is shared between calls.
   */
  public override fun invoke(p1: Z22, p2: Continuation<Unit>): Any? =
    (create(p1, p2) as SurfaceSuspendLambda).invokeSuspend(Unit)

  public override fun invokeSuspend(result: Any?): Any? {
    Wi2.b(result)
    return Unit
  }
}
