package unnamed

/**
 * An [AppComponent] that has a [type].
 */
public interface Typed : AppComponent {
    /**
     * Every Typed component exposes its ValueType through this property.
     */
    public val type: ValueType
}
