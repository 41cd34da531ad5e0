package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Fixes the type argument of NavigableView to Screen.ReferralProgram and adds no members.
 */
interface ReferralProgramSink : NavigableView<Screen.ReferralProgram>
