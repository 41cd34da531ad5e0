/*
 * Declares an open, empty subclass of CollectionUtils that is meant to be extended.
 */
package unnamed

open class BaseViewModel2 : CollectionUtils()
