/*
 * Stores the paused state of Lifecycles.awaitStarted (saved owner, state, last result and label)
 * and re-enters that function when the coroutine resumes.
 */
package unnamed

@ContinuationMetadata(c = "coil.util.-Lifecycles", f = "Lifecycles.kt", l = [44], m = "awaitStarted")
class AwaitStartedContinuation : BaseContinuation {
  // Not meant to be called.
  constructor() : super(throw NullPointerException())
  constructor(completion: CompletionCallback?) : super(completion)

  override fun invokeSuspend(result: Any?): Any? {
    this.result = result
    // The sign bit marks the label as a resumption, so awaitStarted continues from the saved state
    // instead of starting over.
    this.label = (this.label) or Int.MIN_VALUE
    return Lifecycles.awaitStarted(null, this)
  }

  @JvmField
  var lifecycleOwner: LifecycleOwnerHolder? = null

  @JvmField
  var lifecycleState: LifecycleState? = null

  @JvmField
  var result: Any? = null

  @JvmField
  var label: Int = 0
}
