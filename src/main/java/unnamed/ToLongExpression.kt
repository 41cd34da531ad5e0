/*
 * A31 holding a Long; it resolves its type as T52.LONG and prints as value.toLong().
 */
package unnamed

class Nn1(value: Long) : A31<Long>(value) {
    override fun a(scope: vC1): Ob1 = scope.m().t(T52.LONG)
    override fun toString(): String = "${a_4.toLong()}.toLong()"
}
