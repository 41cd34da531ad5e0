/*
 * Contract for ScopeBase types that expose an optional AnnotationInstance scope.
 */
package unnamed

interface ScopeProvider : ScopeBase {
    val scope: AnnotationInstance?
}
