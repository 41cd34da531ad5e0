/*
 * Hs0 subclass whose no-argument constructor supplies a fixed credentials type string.
 */
package unnamed

class A41 : Hs0 {

	constructor() : super("androidx.credentials.TYPE_SECURITY_ERROR")

	constructor(
		message: String
	) : super(message)
}
