/*
 * Describes a function whose source, name, return type, type parameters and dispatch receiver are
 * fixed at construction and reported through the base class getters. Both copy methods build a new
 * instance with a new owner, original, annotations, kind and additional info, reuse every stored
 * field of this one and carry extraState over. A null additional info at construction falls back
 * to AdditionalInfo.DEFAULT.
 */
package unnamed

class DeserializedSimpleFunctionDescriptor(
    containingDeclaration: OwnerDescriptor,
    original: OriginalFunction?,
    annotations: AnnotationSet,
    isAnonymous: Boolean,
    kind: EventListener.Kind,
    @JvmField val source: ContainerMessage,
    @JvmField val name: NameSource,
    @JvmField val returnType: TypeInfo,
    @JvmField val typeParameters: TypeParameterTable,
    @JvmField val dispatchReceiver: ReceiverInfo,
    ad: AdditionalInfo?
) : FunctionDescriptorBase(containingDeclaration, original, annotations, isAnonymous, kind, ad ?: AdditionalInfo.DEFAULT),
    LifecycleCallbacks {

    override fun createCopy(
        annotations: AnnotationSet,
        kind: EventListener.Kind,
        newOwner: DeclarationNode,
        newOriginal: FunctionNode?,
        newName: NameKey?,
        newSource: AdditionalInfo?
    ): CallableDescriptorBase {
        // A newOwner that is not an OwnerDescriptor throws ClassCastException, while a null
        // newOriginal passes the nullable cast.
        val owner = newOwner as OwnerDescriptor
        val original = newOriginal as OriginalFunction?
        val copy: CallableDescriptorBase = DeserializedSimpleFunctionDescriptor(
            owner, original, annotations, anonymous, kind,
            source, name, returnType, typeParameters, dispatchReceiver, newSource
        )
        // extraState is not a constructor parameter, so without this line the copy would lose it.
        copy.extraState = extraState
        return copy
    }

    /**
     * The tailrec, external, inline and suspend checks return false for every instance.
     */
    override fun isTailrec(): Boolean {
        return false
    }

    override fun getReturnType(): TypeInfo {
        return returnType
    }

    override fun createSubstitutedCopy(
        annotations: AnnotationSet,
        kind: EventListener.Kind,
        newOwner: DeclarationNode,
        newOriginal: FunctionNode?,
        newName: NameKey?,
        newSource: AdditionalInfo?
    ): FunctionDescriptorBase {
        val owner = newOwner as OwnerDescriptor
        val original = newOriginal as OriginalFunction?
        val copy = DeserializedSimpleFunctionDescriptor(
            owner, original, annotations, anonymous, kind,
            source, name, returnType, typeParameters, dispatchReceiver, newSource
        )
        copy.extraState = extraState
        return copy
    }

    override fun getName(): NameSource {
        return name
    }

    override fun getDispatchReceiverParameter(): ReceiverParameter {
        return dispatchReceiver
    }

    override fun isExternal(): Boolean {
        return false
    }

    override fun isInline(): Boolean {
        return false
    }

    override fun isSuspend(): Boolean {
        return false
    }

    override fun getContainerSource(): BaseMessage {
        return source
    }
}
