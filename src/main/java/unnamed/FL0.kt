package unnamed

public interface FL0 {

    /**
     * Maps one Float to another; a and b are two separate mappings.
     */
    public fun a(p0: Float): Float

    public fun b(p0: Float): Float
}
