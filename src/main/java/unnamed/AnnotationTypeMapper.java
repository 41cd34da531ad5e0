/*
 * Maps one argument to a result, with the behaviour picked by kind. Kind 0 takes an annotation
 * owner and returns the type of the first argument of its target annotation, or an error class
 * type when there is none. Any other kind turns an event listener into a point built from its
 * extracted constants.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class AnnotationTypeMapper implements Function1 {
    public static final AnnotationTypeMapper ANNOTATION_TARGET_TYPE_MAPPER = new AnnotationTypeMapper(0);
    public static final AnnotationTypeMapper LISTENER_TYPE_MAPPER = new AnnotationTypeMapper(1);
    public final int kind;

    public AnnotationTypeMapper(int kind) {
        this.kind = kind;
    }

    private TypeModel invoke(AnnotationOwner annotationOwner) {
        Object allowedTargetsKey = JavaAnnotationMapper.ALLOWED_TARGETS_KEY;
        TypeModel typeModel;
        AnnotationArgument firstArgumentValue = StateFlowFactory.findFirstArgumentValue(TypeAnnotations.DEFAULT, annotationOwner.getAnnotations().findAnnotation(BuiltInNames.INSTANCE.target));
        // An error class type is returned when the target annotation or its first argument is
        // missing, or when that argument has no type.
        return (firstArgumentValue == null || (typeModel = firstArgumentValue.getType()) == null) ? ErrorTypes.createErrorClass(ErrorTypeKind.UNMAPPED_ANNOTATION_TARGET_TYPE) : typeModel;
    }

    private Object mapListener(EventListener eventListener) {
        return PointFactory.create(ConstantsHolder.extract(eventListener));
    }

    @Override
    public final Object invoke(Object obj) {
        // Only 0 is checked here, so every other kind, not just 1, casts the argument to
        // EventListener. A mismatched argument throws ClassCastException.
        switch (this.kind) {
            case 0:
                return invoke((AnnotationOwner) obj);
            default:
                return mapListener((EventListener) obj);
        }
    }
}
