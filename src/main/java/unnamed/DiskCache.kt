/*
 * Puts a key-hashing layer over LruCacheStore, turning every key into a SHA-256 hex string before
 * lookup or edit. Snapshots give read access to an entry's two files, and editors give access to
 * its second file. Each can turn into the other while holding the cache's lock: a snapshot closes
 * itself before editing, and an editor commits before reading back.
 */
package unnamed

import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class DiskCache(
    size: Long, executor: CacheDispatcher?, fileSystem: ByteStore, cacheFile: StoragePath
) : CacheStorage {

    private val fileSystem: ByteStore
    private val cache: LruCacheStore

    init {
        this.fileSystem = fileSystem
        this.cache = LruCacheStore(size, executor, fileSystem, cacheFile)
    }

    override fun getFileSystem(): FileStore {
        return this.fileSystem
    }

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    override fun openSnapshot(key: String): DiskCacheSnapshot? {
        val snapshot: LruCacheStore.Snapshot? = cache.get(this.hexKey(key))
        return if (snapshot != null) DiskCacheSnapshot(snapshot) else null
    }

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    override fun edit(key: String): DiskCacheEditor? {
        val editor: LruCacheStore.Editor? = cache.edit(this.hexKey(key))
        return if (editor != null) DiskCacheEditor(editor) else null
    }

    private fun hexKey(key: String): String {
        // A new digest is made per call; the algorithm lookup is why NoSuchAlgorithmException is
        // declared.
        val md = MessageDigest.getInstance("SHA-256")
        val digest: ByteArray =
            md.digest(key.toByteArray(Charsets.UTF_8))
        val hexDigits = HexDigits.CHARS
        // A SHA-256 digest is 32 bytes, so the result is always 64 characters.
        val result = CharArray(digest.size * 2)
        var c = 0
        for (b in digest) {
            val b0 = b.toInt()
            // Masking with 0xf undoes sign extension: for byte -1, shr 4 gives -1 and the mask
            // gives 15, so both characters come from index 15.
            result[c++] = hexDigits[(b0 shr 4) and 0xf]
            result[c++] = hexDigits[b0 and 0xf]
        }
        return String(result)
    }

    class DiskCacheSnapshot(snapshot: LruCacheStore.Snapshot) : CacheStorage.Snapshot {
        private val snapshot: LruCacheStore.Snapshot

        init {
            this.snapshot = snapshot
        }

        override fun getData(): StoragePath {
            // Reading a closed snapshot fails with IllegalStateException.
            check(!snapshot.closed) { "snapshot is closed" }
            return snapshot.entry.cleanFiles[1]
        }

        override fun getCleanFile(): StoragePath {
            check(!snapshot.closed) { "snapshot is closed" }
            return snapshot.entry.cleanFiles[0]
        }

        @Throws(IOException::class)
        override fun close() {
            snapshot.close()
        }

        @Throws(IOException::class)
        override fun edit(): DiskCacheEditor? {
            val cache = snapshot.owner
            // Closing the snapshot and opening the editor happen under the cache's lock, so no
            // other locked work on the cache runs between them; a null editor gives null.
            val editor: LruCacheStore.Editor? = synchronized(cache) {
                snapshot.close()
                cache.edit(snapshot.entry.key)
            }
            return if (editor != null) DiskCacheEditor(editor) else null
        }
    }

    class DiskCacheEditor(editor: LruCacheStore.Editor) {
        private val editor: LruCacheStore.Editor

        init {
            this.editor = editor
        }

        @Throws(IOException::class)
        fun getDataFile(): StoragePath {
            return editor.file(1)
        }

        @Throws(IOException::class)
        fun openSnapshot(): DiskCacheSnapshot? {
            val cache = editor.owner
            val snapshot: LruCacheStore.Snapshot? = synchronized(cache) {
                // Commits the write, then reads the same key back under the lock; returns null if
                // it cannot be read.
                editor.complete(true)
                cache.get(editor.entry.key)
            }
            return if (snapshot != null) DiskCacheSnapshot(snapshot) else null
        }
    }
}
