/*
 * Contract for a copyable base that also supplies a navigator configuration.
 */
package unnamed

public interface NavigatorProvider : CopyableBase {
    public fun getNavigator(): CopyableConfig
}
