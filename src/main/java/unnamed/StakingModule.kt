package unnamed

/**
 * Module behind the staking API (id 86); AppComponent2 holds it and only null-checks it.
 */
class StakingModule
