/*
 * Builder node that acts as its own fixed copy: each copy, listener and builder operation hands
 * back this same instance unchanged. Its builder ignores every setter argument and returns itself,
 * and build yields the enclosing node, so a toBuilder-then-build chain gives back the identical
 * object. Node data lookups find nothing, and overridden listeners are discarded.
 */
package unnamed

class SelfBuilderNode(
    context: ContextHolder,
    parent: BuiltNode?,
    annotations: AnnotationSet,
    classId: ClassIdName,
    listener: EventListener.Builder?,
    attributes: Attributes,
) : BuilderNode(context, parent, annotations, classId, listener, attributes) {
    /**
     * All arguments are ignored, and callers asking for a copy get the original, so changing the
     * result changes this node.
     */
    override fun copyNode(
        typeBinding: TypeBinding,
        model: TypeModel,
        scope: CopyScope,
        listener: EventListener.Builder?,
    ): Node {
        return this
    }

    override fun createCopy(
        annotations: AnnotationSet,
        listener: EventListener.Builder?,
        context: ContextHolder,
        original: Node?,
        classId: ClassIdName?,
        attributes: Attributes,
    ): CopiedNode {
        return this
    }

    override fun copyBuilt(
        typeBinding: TypeBinding,
        model: TypeModel,
        scope: CopyScope,
        listener: EventListener.Builder?,
    ): BuiltNode {
        return this
    }

    /**
     * Returns this node as the EventListener, whatever listener builder is passed.
     */
    override fun copyListener(
        typeBinding: TypeBinding,
        model: TypeModel,
        scope: CopyScope,
        listener: EventListener.Builder?,
    ): EventListener {
        return this
    }

    override val isSuspend: Boolean
        get() = false

    /**
     * Each call makes a new anonymous builder, but every one of them leads back to this node.
     */
    override fun toBuilder(): Node.Builder<BuiltNode> {
        return object : Node.Builder<BuiltNode> {
            /**
             * Returns the builder itself, since there is no state to reset.
             */
            override fun reset(): Node.Builder<BuiltNode> {
                return this
            }

            /**
             * The qualified this refers to the enclosing node, not to the builder object.
             */
            override fun build(): Node {
                return this@SelfBuilderNode
            }

            override fun setClassDescriptor(descriptor: ClassDescriptor): Node.Builder<BuiltNode> {
                return this
            }

            override fun finishBuild(): Node.Builder<BuiltNode> {
                return this
            }

            override fun setTypeBinding(typeBinding: TypeBinding): Node.Builder<BuiltNode> {
                return this
            }

            override fun setClassId(classId: ClassIdName): Node.Builder<BuiltNode> {
                return this
            }

            override fun setConfig(config: CopyableConfig): Node.Builder<BuiltNode> {
                return this
            }

            override fun finish(): Node.Builder<BuiltNode> {
                return this
            }

            /**
             * Both lock and unlock do nothing, so there is no locked state to respect.
             */
            override fun lock(): Node.Builder<BuiltNode> {
                return this
            }

            override fun setBinder(binder: Binder): Node.Builder<BuiltNode> {
                return this
            }

            override fun setAnnotations(annotationSet: AnnotationSet): Node.Builder<BuiltNode> {
                return this
            }

            override fun setListener(listener: EventListener.Builder?): Node.Builder<BuiltNode> {
                return this
            }

            override fun unlock(): Node.Builder<BuiltNode> {
                return this
            }

            override fun setModel(model: TypeModel?): Node.Builder<BuiltNode> {
                return this
            }

            override fun clearCache(): Node.Builder<BuiltNode> {
                return this
            }

            override fun setOutcome(outcome: ActionOutcome?): Node.Builder<BuiltNode> {
                return this
            }

            override fun setDefaults(): Node.Builder<BuiltNode> {
                return this
            }

            override fun setSubstitution(substitution: TypeSubstitution): Node.Builder<BuiltNode> {
                return this
            }

            /**
             * The items list is neither stored nor copied.
             */
            override fun setItems(items: List<BuiltNode>): Node.Builder<BuiltNode> {
                return this
            }
        }
    }

    /**
     * Returns null for any key, including keys whose value type is non-null.
     */
    override fun <V> getValue(key: NodeData.Key<V>): V? {
        return null
    }

    /**
     * The listeners passed in are dropped, and copyListener still returns this node.
     */
    override fun setOverriddenListeners(listeners: Collection<EventListener>) {
    }
}
