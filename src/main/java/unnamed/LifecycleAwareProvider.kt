/*
 * Marker interface that adds no members to BaseProvider and only gives it a distinct type.
 */
package unnamed

interface LifecycleAwareProvider: BaseProvider
