package unnamed

/** What the award centre asks its navigator to open. */
interface AwardsNavigationEvent
