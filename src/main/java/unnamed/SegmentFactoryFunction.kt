/*
 * Callable reference that builds a channel segment from a numeric id and the previous segment; the
 * companion holds one shared instance.
 */
package unnamed

class SegmentFactoryFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flag: Int
) : FunctionReferenceBase(arity, owner, name, signature, flag),
    (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val id = (p1 as Number).toLong()
        val segment = p2 as ChannelSegment<Any?>
        val nullSegment = SegmentFactory.nullSegment
        // The new segment links to the given one and reuses its channel; the id may arrive as any
        // Number and is read as a Long.
        return ChannelSegment(id, segment, segment.channel, 0)
    }

    companion object {
        @JvmField
        val segmentFactory = SegmentFactoryFunction(
            2,
            SegmentFactory::class.java,
            "createSegment",
            "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;",
            1
        )
    }
}
