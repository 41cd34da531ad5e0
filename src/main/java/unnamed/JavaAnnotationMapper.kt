/*
 * Turns a built-in annotation name into a descriptor built from the matching Java annotation on an
 * owner. createMappedAnnotation handles the deprecated name directly. It translates target,
 * retention and mustBeDocumented through TYPE_MAPPINGS, looks up that Java annotation, and hands
 * it to createAnnotation. createAnnotation then picks a descriptor type by the annotation's class.
 */
package unnamed

/**
 * Maps annotation names to the descriptors of the matching Java annotations.
 */
object JavaAnnotationMapper {

    @JvmStatic
    fun createMappedAnnotation(
        name: ClassIdKey,
        owner: AnnotationOwner,
        context: ResolutionContext
    ): Cancellable? {
        // Deprecated is not a key in TYPE_MAPPINGS. If the owner has the Java deprecated
        // annotation, it becomes a plain AnnotationDescriptor; if not, the lookup below finds no
        // mapping and returns null.
        if (name == BuiltInNames.fqNames.deprecated) {
            val javaAnnotation: JavaAnnotation? = owner.findAnnotation(JavaAnnotationNames.deprecated)

            if (javaAnnotation != null) {
                return AnnotationDescriptor(
                    javaAnnotation,
                    context
                )
            }
        }

        // Any name other than the three mapped keys returns null here, and a mapped name the owner
        // lacks returns null below.
        val mappedName: ClassIdKey = TYPE_MAPPINGS[name] ?: return null

        val annotation: JavaAnnotation? = owner.findAnnotation(mappedName)

        return if (annotation != null) {
            this.createAnnotation(
                annotation = annotation,
                context = context,
                forClass = false
            )
        } else null
    }

    @JvmStatic
    fun createAnnotation(
        annotation: JavaAnnotation,
        context: ResolutionContext,
        forClass: Boolean
    ): Cancellable? {
        val classReference: ClassReference = annotation.classReference()

        val target: ClassIdKey = JavaAnnotationNames.target
        // Each check builds a ClassReference from the known name's parent and short name and
        // compares it with the annotation's class.
        if (classReference == ClassReference(target.parent(), target.path.shortName())) {
            return TargetAnnotationDescriptor(
                annotation,
                context
            )
        }

        val retention: ClassIdKey = JavaAnnotationNames.retention
        if (classReference == ClassReference(retention.parent(), retention.path.shortName())) {
            return RetentionAnnotationDescriptor(
                annotation,
                context
            )
        }

        val documented: ClassIdKey = JavaAnnotationNames.documented
        if (classReference == ClassReference(documented.parent(), documented.path.shortName())) {
            return LazyTypeDescriptor(
                context,
                annotation,
                BuiltInNames.fqNames.mustBeDocumented
            )
        }

        val deprecated: ClassIdKey = JavaAnnotationNames.deprecated
        // Java deprecated yields null on this path; every other unmatched class becomes a
        // LazyAnnotationDescriptor carrying forClass.
        if (classReference == ClassReference(deprecated.parent(), deprecated.path.shortName())) {
            return null
        } else {
            return LazyAnnotationDescriptor(
                annotation,
                context,
                forClass
            )
        }
    }

    val TYPE_MAPPINGS: Map<ClassIdKey, ClassIdKey> = mapOf(
        BuiltInNames.fqNames.target to JavaAnnotationNames.target,
        BuiltInNames.fqNames.retention to JavaAnnotationNames.retention,
        BuiltInNames.fqNames.mustBeDocumented to JavaAnnotationNames.documented
    )
    val MESSAGE_KEY: ClassIdName = ClassIdName.of("message")
    val ALLOWED_TARGETS_KEY: ClassIdName = ClassIdName.of("allowedTargets")
    val VALUE_KEY: ClassIdName = ClassIdName.of("value")
}
