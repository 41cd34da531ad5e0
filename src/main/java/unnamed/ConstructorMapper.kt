/*
 * Acts as a function from a reflected Constructor to a new De2 wrapping it; the shared INSTANCE
 * hands WN0 an arity of 1, De2's class and the signature of De2's one-Constructor constructor.
 */
package unnamed

import java.lang.reflect.Constructor

class ConstructorMapper(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    WN0(arity, owner, name, signature, flags), (Constructor<*>) -> De2 {
    override fun invoke(constructor: Constructor<*>): De2 {
        return De2(constructor)
    }

    companion object {
        @JvmField
        val INSTANCE: ConstructorMapper = ConstructorMapper(1, De2::class.java, "<init>", "<init>(Ljava/lang/reflect/Constructor;)V", 0)
    }
}
