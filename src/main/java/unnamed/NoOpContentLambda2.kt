package unnamed

import androidx.compose.runtime.Composer

// Empty composable content; only skips to the group end when nothing changed.
object NoOpContentLambda2 : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // The condition holds only when the low two bits of changed are 2. For example, 6 passes and 3
    // does not.
    if ((changed and 3) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    }
  }
}
