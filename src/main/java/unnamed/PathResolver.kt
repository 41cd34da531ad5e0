/*
 * Maps a file path string to a PlatformPath value.
 */
package unnamed

public interface PathResolver {
    fun resolve(filePath: String): PlatformPath
}
