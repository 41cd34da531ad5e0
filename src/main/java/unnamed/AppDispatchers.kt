package unnamed

/**
 * One of the user settings repository's helpers; the component builds it per repository with the
 * kind as shown there.
 */
class AppDispatchers(@JvmField val kind: Int)
