/*
 * Identifies a class by a dotted path string and works out its short name, outer class and package
 * name from that path only when first asked, caching them in transient fields. computeParts splits
 * the path at its last usable dot, and getShortName and pathSegments call it when needed.
 * pathSegments then recurses through outer classes to collect each short name from the outermost
 * down. Equality and hashing use the path alone, so the lazily filled fields never affect them.
 */
package unnamed

import java.util.regex.Pattern

class ClassId {
    @JvmField
    val path: String

    /**
     * Set by the two-argument constructor or by getPackageFqName; when non-null it also makes
     * isSimpleName return true.
     */
    @JvmField
    @Transient
    var packageFqName: jM0? = null

    @JvmField
    @Transient
    var outerClass: ClassId? = null

    @JvmField
    @Transient
    var shortName: HE1? = null

    companion object {
        @JvmField
        val ROOT: HE1 = HE1.n("<root>")

        init {
            Pattern.compile("\\.")
        }

        /**
         * Returns an empty list for the root. Otherwise it recurses on the outer class and then
         * appends this short name, so segments run outermost first; for "a.b" it recurses into "a"
         * and then adds "b".
         */
        @JvmStatic
        fun pathSegments(m: ClassId): MutableList<HE1> {
            if (m.isRoot()) {
                return ArrayList()
            }

            var c = m.outerClass
            if (c == null) {
                if (m.isRoot()) {
                    throw IllegalStateException("root")
                }
                m.computeParts()
                c = m.outerClass
            }

            val list = pathSegments(c!!)
            list.add(m.getShortName())
            return list
        }
    }

    constructor(packageFqName: jM0, path: String) {
        this.path = path
        this.packageFqName = packageFqName
    }

    constructor(path: String) {
        this.path = path
    }

    constructor(path: String, outerClass: ClassId, shortName: HE1) {
        this.path = path
        this.outerClass = outerClass
        this.shortName = shortName
    }

    /**
     * "a.b" with name C gives "a.b.C"; the root with name C gives plain "C", with no leading dot.
     */
    fun child(he: HE1): ClassId {
        val s = if (isRoot()) {
            he.c()
        } else {
            val sb2 = StringBuilder()
            sb2.append(path)
            sb2.append('.')
            sb2.append(he.c())
            sb2.toString()
        }
        return ClassId(s, this, he)
    }

    // Splits the path at the last dot that is neither escaped nor inside backticks
    fun computeParts() {
        var i = path.length - 1
        var z = false

        while (i >= 0) {
            val charAt = path[i]
            if (charAt == '.' && !z) {
                break
            }
            if (charAt == '`') {
                z = !z
            } else if (charAt == '\\') {
                i--
            }
            i--
        }

        if (i >= 0) {
            shortName = HE1.k(path.substring(i + 1))
            outerClass = ClassId(path.substring(0, i))
        } else {
            shortName = HE1.k(path)
            outerClass = jM0.c.a
        }
    }

    fun isRoot(): Boolean {
        return path.isEmpty()
    }

    fun isSimpleName(): Boolean {
        return packageFqName != null || path.indexOf('<') < 0
    }

    /**
     * Only the path is compared, so instances built by different constructors with the same path
     * are equal, which matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ClassId) {
            return false
        }

        val a = other.path
        if (path != a) {
            return false
        }
        return true
    }

    fun getShortName(): HE1 {
        val d = shortName
        if (d != null) {
            return d
        }
        if (isRoot()) {
            throw IllegalStateException("root")
        }
        computeParts()
        return shortName!!
    }

    fun getPackageFqName(): jM0 {
        var b = packageFqName
        if (b == null) {
            b = jM0(this)
            packageFqName = b
        }
        return b
    }

    override fun hashCode(): Int {
        return path.hashCode()
    }

    override fun toString(): String {
        return if (isRoot()) ROOT.c() else path
    }
}
