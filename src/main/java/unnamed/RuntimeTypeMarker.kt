package unnamed

/**
 * Marker annotation for classes, retained at run time.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
public annotation class RuntimeTypeMarker
