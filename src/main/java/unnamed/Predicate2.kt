/*
 * Single-method check returning whether a given ItemGroup.Item passes.
 */
package unnamed

public interface Predicate2 {
    public fun test(item: ItemGroup.Item): Boolean
}
