package unnamed

public interface FloatMappingPair {

    /**
     * Maps one Float to another; mapFirst and mapSecond are two separate mappings.
     */
    public fun mapFirst(value: Float): Float

    public fun mapSecond(value: Float): Float
}
