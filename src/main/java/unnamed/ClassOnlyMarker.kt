package unnamed

/**
 * Marker annotation for classes, kept at runtime.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
public annotation class ClassOnlyMarker
