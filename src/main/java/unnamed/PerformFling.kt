package unnamed

import androidx.compose.ui.unit.Velocity

/**
 * Example: velocity 100, parent pre-consumes 30, animation leaves 20, parent post-consumes 5;
 * returns 85.
 */
suspend fun performFling(scrollingLogic: ScrollingLogic, velocity: Velocity): Velocity {
    val preConsumedByParent = scrollingLogic.nestedScrollDispatcher.dispatchPreFling(velocity)
    val available = velocity - preConsumedByParent
    val velocityLeft = scrollingLogic.doFlingAnimation(available)
    val consumedPost =
        scrollingLogic.nestedScrollDispatcher.dispatchPostFling((available - velocityLeft), velocityLeft)
    // What is still left after the parent's post-fling is subtracted from the original velocity.
    return velocity - (velocityLeft - consumedPost)
}
