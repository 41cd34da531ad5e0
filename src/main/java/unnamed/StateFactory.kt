package unnamed

/**
 * The state factory the component builds once and hands to StateRepository. The members of the
 * other class that shares this name (a state value whose provider is built on every access) are in
 * StateFactory.2.kt.
 */
class StateFactory
