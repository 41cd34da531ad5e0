/*
 * Writes each emitted value to the scope's file via ValueSerializer, opening a read-write handle
 * per emit and closing both sink and handle afterward.
 */
package unnamed

import java.io.RandomAccessFile

class FileWriteCoroutine<T>(
    fileSystem: FileStorage,
    file: FileRef,
) : FileScopeBase<T>(fileSystem, file), SuspendEmitter<T> {

    override suspend fun emit(value: T) {
        // Emitting after the scope is closed throws IllegalStateException.
        check(!closed.value.get()) { "This scope has already been closed." }

        val handle = FileHandle(true, RandomAccessFile(file.path(), "rw"))

        handle.use {
            BufferedFileSink(handle.sink()).use { sink ->
                ValueSerializer.writeTo(value, sink)
                handle.flush()
            }
        }
    }
}
