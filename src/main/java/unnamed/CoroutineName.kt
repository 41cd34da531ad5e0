/*
 * Context element whose equality ignores identity: any two instances compare equal, hash to 0 and
 * print the same text.
 */
package unnamed

public class CoroutineName protected constructor() : AbstractContextElement(null) {
	public override operator fun equals(other: Any?): Boolean {
		return this === other || other is CoroutineName
	}
	
	public override fun hashCode(): Int {
		return 0
	}
	
	public override fun toString(): String {
		return "CoroutineName(null)"
	}
	
	public companion object Key : ContextKey<CoroutineName> {
	}
	
}
