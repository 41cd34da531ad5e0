package unnamed

/**
 * A generic type parameter.
 */
public interface TypeParameter : Classifier {
    /**
     * Name of the type parameter.
     */
    public val name: String

    /**
     * Upper bounds of this type parameter.
     */
    public val upperBounds: List<TradingOverviewState>
}
