/*
 * Defines a class with no members that carries only the Obsolete annotation.
 */
package unnamed

@Obsolete
class EmptyPayload
