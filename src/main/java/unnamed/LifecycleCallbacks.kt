/*
 * Joins the OnDispose and OnAbort contracts into one interface type.
 */
package unnamed

interface LifecycleCallbacks :
    OnDispose,
    OnAbort
