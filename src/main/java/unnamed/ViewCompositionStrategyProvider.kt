package unnamed

import android.view.View

/**
 * Creates a [CompositionStrategy] for a [View].
 */
interface ViewCompositionStrategyProvider {
  /**
   * Create an instance of [CompositionStrategy] for [view].
   */
  fun createCompositionStrategy(view: View): CompositionStrategy
  /**
   * One DefaultCompositionStrategyProvider, shared by every caller of Holder.INSTANCE.
   */
  companion object Holder {
    val INSTANCE: DefaultCompositionStrategyProvider = DefaultCompositionStrategyProvider()
  }
}
