package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Router tied to the SourceOfRate screen through NavigableView.
 */
interface SourceOfRateRouter : NavigableView<Screen.SourceOfRate>
