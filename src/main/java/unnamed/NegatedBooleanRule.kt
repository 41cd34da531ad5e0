/*
 * A BooleanRule with type id 5 that matches false.
 */
package unnamed

class NegatedBooleanRule(m: ValueNotifier) : BooleanRule(m) {
	override fun isEnabled(en: Target): Boolean = en.settings.enabled

	override fun typeId(): Int = 5

	/**
	 * Non-Boolean input fails the cast.
	 */
	override fun matches(o: Any?): Boolean = !(o as Boolean)
}
