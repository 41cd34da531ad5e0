/*
 * Builds Kotlin-style signature strings for functions and properties using one shared type
 * renderer. Each builder writes its keyword, then the receivers through appendReceivers, then the
 * rendered name and type. renderFunction also inserts the joined value parameters before the
 * return type.
 */
package unnamed

val renderer: TypeRenderer = PatternPresets.primaryPreset

fun appendReceivers(callable: CallableInfo, stringBuilder: StringBuilder) {
    val receiverFunctionType = ReceiverTypes.functionType

    // The dispatch receiver's type is taken from the container's this-receiver, and the cast
    // throws if such a callable's container is not a ClassContainer.
    val dispatchReceiver: ReceiverParameter? =
        if (callable.dispatchReceiver() != null) (callable.container() as ClassContainer).thisReceiver() else null
    val extensionReceiver: ReceiverParameter? = callable.extensionReceiver()
    // When both receivers exist, the extension part is wrapped in parentheses: a dispatch type A
    // and an extension type B give A.(B.) before the name.
    val bothReceivers = dispatchReceiver != null && extensionReceiver != null
    dispatchReceiver?.let {
        stringBuilder.append(renderer.renderType(it.type))
        stringBuilder.append(".")
    }
    if (bothReceivers) {
        stringBuilder.append("(")
    }
    extensionReceiver?.let {
        stringBuilder.append(renderer.renderType(it.type))
        stringBuilder.append(".")
    }
    if (bothReceivers) {
        stringBuilder.append(")")
    }
}

fun renderFunction(function: FunctionInfo): String {
    val builder = StringBuilder()
    builder.append("fun ")
    appendReceivers(function, builder)
    val name = function.name
    val renderedName = renderer.renderName(name, true)
    builder.append(renderedName)
    Container.joinTo(
        function.valueParameters(),
        builder,
        ", ",
        "(",
        ")",
        FunctionSwitch.instance,
        48
    )
    builder.append(": ")
    val returnType = function.returnType
    builder.append(renderer.renderType(returnType))
    return builder.toString()
}

fun renderProperty(property: PropertyInfo): String {
    val builder = StringBuilder()
    builder.append(if (property.isVar()) "var " else "val ")
    appendReceivers(property, builder)
    val name = property.name
    val renderedName = renderer.renderName(name, true)
    builder.append(renderedName)
    builder.append(": ")
    val type = property.type
    builder.append(renderer.renderType(type))
    return builder.toString()
}
