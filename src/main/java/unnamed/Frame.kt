/*
 * Links a key and its items to a parent frame; a null parent ends the chain.
 */
package unnamed

internal class Frame(
	val key: RuleKey,
	val items: List<RuleValue>,
	val parent: Frame?,
)
