package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Fixes the type argument of Ez to Screen.ReferralProgram and adds no members.
 */
interface ReferralProgramSink : Ez<Screen.ReferralProgram>
