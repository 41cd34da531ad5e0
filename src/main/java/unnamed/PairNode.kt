/*
 * Declares PairNode, a BinaryNode built from two Node values.
 */
package unnamed

class PairNode(first: Node, second: Node) : BinaryNode(first, second)
