/*
 * Forwards file-system calls to the delegate in b, adding work on a few paths. Listing copies the
 * delegate's result into a new list and passes it to aW.K before returning it. i first calls a on
 * the file's parent when there is one, and k opens the file directly rather than through the
 * delegate.
 */
package unnamed

import java.io.FileOutputStream
import java.io.IOException
import java.util.logging.Logger

/**
 * Декорирует файловую систему-делегат и передаёт ей вызовы.
 */
class Sr0(@JvmField val b: F81) : eG0() {
    @Throws(IOException::class)
    override fun b(dir: UU1) {
        b.b(dir)
    }

    @Throws(IOException::class)
    override fun c(path: UU1) {
        b.c(path)
    }

    @Throws(IOException::class)
    override fun e(dir: UU1): List<UU1> {
        val paths = b.e(dir)
        val result = ArrayList<UU1>()
        for (path in paths) {
            result.add(path)
        }
        aW.K(result)
        return result
    }

    @Throws(IOException::class)
    override fun g(path: UU1): NF0? {
        val metadata = b.g(path) ?: return null
        // Metadata with a null c is returned as is; otherwise a new NF0 is built from the same
        // eight fields.
        val target = metadata.c ?: return metadata
        return NF0(metadata.a, metadata.b, target, metadata.d, metadata.e, metadata.f, metadata.g, metadata.h)
    }

    @Throws(IOException::class)
    override fun h(file: UU1): FF0 {
        return b.h(file)
    }

    @Throws(IOException::class)
    override fun i(file: UU1): CA2 {
        val parent = file.h()
        if (parent != null) a(parent)
        return b.i(file)
    }

    @Throws(IOException::class)
    override fun j(file: UU1): yD2 {
        return b.j(file)
    }

    @Throws(IOException::class)
    fun k(file: UU1): CA2 {
        val javaFile = file.m()
        val logger: Logger = dM1.a
        // The true flag opens the file in append mode, so existing bytes are kept and writes go
        // after them.
        val stream = FileOutputStream(javaFile, true)
        return HP1(stream, ZV2())
    }

    @Throws(IOException::class)
    fun l(source: UU1, target: UU1) {
        b.k(source, target)
    }

    override fun toString() = "${Ye2.a.b(javaClass).d()}($b)"
}
