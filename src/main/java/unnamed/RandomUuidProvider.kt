package unnamed

import java.util.UUID

class RandomUuidProvider(arity: Int) : LambdaBase<Any>(arity), ResultSupplier<Any> {
    /**
     * Each call returns a fresh random version 4 UUID; the instance holds no state.
     */
    override fun invoke(): Any = UUID.randomUUID()

    companion object {
        val INSTANCE = RandomUuidProvider(0)
    }
}
