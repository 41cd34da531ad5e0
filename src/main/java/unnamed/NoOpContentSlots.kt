package unnamed

// Composable slots backed by the empty content lambdas.
object NoOpContentSlots {
  init {
    ComposableSlot(false, 1519764251, NoOpContentLambda1)
  }

  /**
   * Each slot wraps a stateless singleton lambda, so one instance can serve every caller.
   */
  @JvmField
  val secondContent = ComposableSlot(false, 836907051, NoOpContentLambda2)

  @JvmField
  val thirdContent = ComposableSlot(false, -297736342, NoOpContentLambda3)

  @JvmField
  val fourthContent = ComposableSlot(false, 1545895435, NoOpContentLambda4)
}
