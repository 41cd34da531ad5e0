/*
 * Stands for an integer literal's type through its set of candidate types, has no parameters, and
 * answers a() with those candidates, each passed through withCapabilities.
 */
package unnamed

/**
 * A type constructor for an integer literal; keeps all the types it may stand for.
 */
class IntegerLiteralType(possibleTypes: Set<Ob1>) : W53 {

    init {
        Sb1.c(
            AA0.a(wA0.INTEGER_LITERAL_TYPE_SCOPE, true, "unknown integer literal type"),
            S53.c,
            this, emptyList(), false
        )
    }

    /**
     * The mapped list is built on first access; PUBLICATION mode lets racing threads each compute
     * it and keeps one result.
     */
    private val types by lazy(LazyThreadSafetyMode.PUBLICATION) {
        this.possibleTypes.map {
            withCapabilities(it)
        }
    }

    val possibleTypes: Set<Ob1> = possibleTypes

    override fun getParameters(): List<r63> = emptyList()

    override fun b(): pT? = null

    override fun d(): Boolean = false

    override fun a(): Collection<Ob1> {
        return types
    }

    override fun m(): yb1 = throw NullPointerException()

    /**
     * Candidates whose toString gives A and B print as IntegerLiteralType[A,B].
     */
    override fun toString(): String {
        return "IntegerLiteralType" + "[" + possibleTypes.joinToString(",") { it.toString() } + "]"
    }
}
