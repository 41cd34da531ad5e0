/*
 * Declares an empty class with no members, fields or behaviour.
 */
package unnamed

class Placeholder3
