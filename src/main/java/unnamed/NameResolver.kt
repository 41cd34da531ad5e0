/*
 * Resolves indices into a string table and a table of qualified-name records into names.
 * resolveParts follows parentIndex links from a record until -1, putting each short name at the
 * front of the package or class list. getQualifiedName joins the packages with '/' and the classes
 * with '.'.
 */
package unnamed

import java.util.LinkedList

class NameResolver(
    val stringTable: RepeatedBytesMessage,
    val classIdTable: QualifiedNameTable
) : ClassNameResolver {

    override fun getQualifiedName(classIdx: Int): String {
        val (packageNames, classNames) = resolveParts(classIdx)
        val qualifiedName = classNames.joinToString(".")

        // With no package parts the result is only the dotted class names, with no leading slash.
        return if (packageNames.isNotEmpty())
            packageNames.joinToString("/") + "/" + qualifiedName
        else
            qualifiedName
    }

    override fun getString(index: Int): String {
        return stringTable.strings[index]
    }

    override fun isLocal(index: Int): Boolean {
        return resolveParts(index).third
    }

    // Walks the parent chain and splits it into package parts, class parts and a local flag.
    fun resolveParts(classIdx: Int): Triple<List<String>, List<String>, Boolean> {
        val qualifiedName = LinkedList<String>()
        val classNames = LinkedList<String>()
        var superClassIdx: Int = classIdx
        var local = false
        // Example: C (class, parent 1), then B (class, parent 0), then a (package, parent -1)
        // gives packages [a] and classes [B, C], so "a/B.C"; any LOCAL record in the chain sets
        // the flag.
        while (superClassIdx != -1) {
            val record = classIdTable.qualifiedNames[superClassIdx]
            val name = stringTable.strings[record.shortName]
            when (record.kind) {
                QualifiedNameTable.QualifiedName.Kind.CLASS -> classNames.addFirst(name)
                QualifiedNameTable.QualifiedName.Kind.PACKAGE -> qualifiedName.addFirst(name)
                QualifiedNameTable.QualifiedName.Kind.LOCAL -> {
                    classNames.addFirst(name)
                    local = true
                }
            }
            superClassIdx = record.parentIndex
        }
        return Triple(qualifiedName, classNames, local)
    }
}
