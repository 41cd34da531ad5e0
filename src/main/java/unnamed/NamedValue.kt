/*
 * Base class that fixes name at construction; because the override is final, subclasses cannot
 * replace it.
 */
package unnamed

abstract class NamedValue(final override val name: ClassIdName) : Named
