/*
 * Builds and reads function types whose argument list is laid out in this order: context types,
 * optional receiver, value parameters, return type. createFunctionType writes that layout and
 * records it in annotations: an extension-type marker for the receiver and a count for the context
 * types. The readers below use those annotations to find each part. contextParameterCount gives
 * the start of the receiver and value slots. The extension marker shows whether slot count holds a
 * receiver.
 */
package unnamed

import java.util.ArrayList

val TypeModel.contextParameterCount: Int
    get() {
        // Returns 0 when the annotation is absent. If the count argument is missing, getValue
        // throws. If it is not an IntValue, the cast throws.
        val annotation = this.annotations.findAnnotation(BuiltInNames.fqNames.contextFunctionTypeParams) ?: return 0
        return ((annotation.arguments.getValue(BuiltInNames.countName) as IntValue).value as Number).toInt()
    }


fun createFunctionType(
    builtIns: BuiltInsProvider,
    annotations: AnnotationSet,
    receiverType: TypeModel?,
    typeParameters: List<TypeModel>,
    parameterTypes: ArrayList<TypeModel>,
    returnType: TypeModel,
    suspendFunction: Boolean
): SimpleTypeModel {
    // Worked example: 1 context type, a receiver and 2 parameters give capacity 1+2+1+1 = 5, in
    // the order context, receiver, p1, p2, return.
    val arguments = ArrayList<TypeArgument>(typeParameters.size + parameterTypes.size + (if (receiverType != null) 1 else 0) + 1)

    arguments.addAll(typeParameters.map { TypeArgument(it) })
    TypeUtilities.addIfNotNull(arguments, if (receiverType != null) TypeArgument(receiverType) else null)
    parameterTypes.forEach {
        arguments.add(TypeArgument(it))
    }
    arguments.add(TypeArgument(returnType))

    // This is the arity without the return type. The same example gives 4, so Function4 is used,
    // or suspendFunction(4).
    val prefix = typeParameters.size + parameterTypes.size + if (receiverType == null) 0 else 1

    val classifier = (if (suspendFunction) builtIns.suspendFunction(prefix) else builtIns.builtInClassByName("Function$prefix"))

    var typeAnnotations = annotations
    if (receiverType != null) {
        val context = BuiltInNames.fqNames.extensionFunctionType
        if (!typeAnnotations.hasAnnotation(context)) {
            // The marker is added only when absent, so a marker passed in by the caller is not
            // duplicated.
            val list = typeAnnotations + BuiltInAnnotation(builtIns, context, emptyMap())
            typeAnnotations = if (list.isEmpty()) AnnotationSet.Companion.EMPTY else AnnotationList(list)
        }
    }

    if (typeParameters.isNotEmpty()) {
        val size = typeParameters.size
        val context = BuiltInNames.fqNames.contextFunctionTypeParams
        if (!typeAnnotations.hasAnnotation(context)) {
            // Stores the context-type count, which contextParameterCount reads back.
            val list = typeAnnotations + BuiltInAnnotation(builtIns, context, mapOf(BuiltInNames.countName to IntValue(size)))
            typeAnnotations = if (!list.isEmpty()) AnnotationList(list) else AnnotationSet.Companion.EMPTY
        }
    }

    return TypeFactory.simpleNotNullType(
        TypeUtilities.toDefaultAttributes(typeAnnotations),
        classifier.typeConstructor,
        arguments,
        false,
        null
    )
}

val TypeModel.inlineClassName: ClassIdName?
    get() {
        val annotation = this.annotations.findAnnotation(BuiltInNames.fqNames.parameterName) ?: return null
        // Returns null unless the annotation has exactly one argument, that argument is a
        // StringConstant, and its value is a valid identifier.
        val constant = annotation.arguments.values.singleOrNull() as? StringConstant ?: return null
        return (constant.value as String?)
            ?.takeIf { ClassIdName.isValidIdentifier(it) }
            ?.let { ClassIdName.identifier(it) }
    }

val TypeModel.contextParameterTypes: List<TypeModel>
    get() {
        // assert runs only when JVM assertions are enabled.
        assert(this.isSuspendFunctionType)
        val count = this.contextParameterCount
        return if (count == 0) emptyList() else parameters.subList(0, count).map { it.type }
    }

val Classifier.functionClassKind: FunctionClassId?
    get() = if (this !is ClassDescriptor) {
        null
    } else if (!BuiltInsProvider.isUnderKotlinPackage(this)) {
        null
    } else {
        val fqName = ClassIdResolver.fqNameUnsafe(this)
        if (fqName.isSafe() && !fqName.isRoot()) {
            FunctionKindExtractor.Default.functionalClassKind(fqName.shortName().asString(), fqName.toSafe().parent())?.kind
        } else {
            null
        }
    }

/** Returns the extension receiver type if present (otherwise `null`) */
val TypeModel.extensionReceiverType: TypeModel?
    get() {
        assert(this.isSuspendFunctionType)

        if (this.annotations.findAnnotation(BuiltInNames.fqNames.extensionFunctionType) == null) {
            return null
        }
        val count = this.contextParameterCount
        // The receiver sits right after the context types, so its index equals their count.
        return this.parameters[count].type
    }

val TypeModel.valueParameters: List<RuleValue>
    get() {
        assert(this.isSuspendFunctionType)
        val parameters = this.parameters

        // skip context parameter types, if there are any
        val contextParams = this.contextParameterCount

        // skip extension receiver type, if there is one
        val extensionReceiver =
            if (isSuspendFunctionType && this.annotations.findAnnotation(BuiltInNames.fqNames.extensionFunctionType) != null) 1 else 0

        // skip also return type
        return parameters.subList(contextParams + extensionReceiver, parameters.size - 1)
    }

val TypeModel.isSuspendFunctionType: Boolean
    get() = when (constructor.declaration?.functionClassKind) {
        FunctionClassId.Function -> true
        FunctionClassId.SuspendFunction -> true
        else -> false
    }
