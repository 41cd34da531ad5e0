package unnamed

import kotlin.KotlinVersion

/**
 * Report levels for Java nullability annotations before and since [sinceVersion].
 */
public data class JavaNullabilityAnnotationsStatus(
    public val reportLevelBefore: ReportLevel,
    public val sinceVersion: KotlinVersion? = KotlinVersion(1, 0),
    public val reportLevelAfter: ReportLevel = reportLevelBefore
) {
    public companion object {
        /**
         * Strict reporting both before and since 1.0, because reportLevelAfter defaults to
         * reportLevelBefore.
         */
        public val DEFAULT: JavaNullabilityAnnotationsStatus =
            JavaNullabilityAnnotationsStatus(ReportLevel.STRICT)
    }
}
