/*
 * Supplies class descriptors for a key through a single memoized lookup built by the storage
 * manager. getClassDescriptors and addClassNames both give at most the one memoized descriptor,
 * and getFunctions is always empty. hasClass uses the memo only when a finished value is cached.
 * Otherwise it reads the descriptor directly from class-path resources without filling the memo.
 */
package unnamed

import java.io.InputStream
import java.net.URL
import java.net.URLConnection

abstract class ClassFinderProvider(
  val storageManager: StorageManager,
  val module: ModuleDescriptor,
  val javaClassFinder: JavaClassFinder?
) : ClassProvider {

  override fun getFunctions(key: ClassIdKey, function: (ClassIdName) -> Boolean): Collection<ClassIdKey> = setOf()

  @SerializerAnnotation
  override fun getClassDescriptors(key: ClassIdKey): List<ClassDescriptor> {
    // A null lookup result gives an empty list.
    return listOfNotNull(classLookup.invoke(key))
  }

  // Returns true when no descriptor exists for the key.
  override fun hasClass(key: ClassIdKey): Boolean {
    val lookup = classLookup
    val cached = (lookup as StorageManager.CachingFunction<ClassIdKey, ClassDescriptor?>).cache[key]
    // A key still marked COMPUTING is not looked up again, so this check cannot re-enter a
    // computation that is in progress.
    val descriptor: ClassDescriptor? = if (cached != null && cached !== StorageManager.ValueState.COMPUTING) {
      lookup.invoke(key)
    } else {
      // Not computed yet: read the descriptor straight from the class-path resources.
      val provider = this as ResourceClassFinderProvider
      // Keys outside the root package get no stream, so hasClass returns true for them.
      val stream: InputStream? = if (key.startsWith(BuiltInNames.rootPackage)) {
        val path = ResourcePaths.resourcePath(key)
        val classLoader = ResourceLoader::class.java.classLoader
        if (classLoader == null) {
          ClassLoader.getSystemResourceAsStream(path)
        } else {
          val resource: URL? = classLoader.getResource(path)
          if (resource != null) {
            val connection: URLConnection = resource.openConnection()
            // Turning off caching makes each read open the resource fresh instead of reusing a
            // cached connection.
            connection.useCaches = false
            connection.getInputStream()
          } else {
            null
          }
        }
      } else {
        null
      }
      if (stream != null) {
        ClassDescriptorReader.read(key, provider.storageManager, provider.javaClassFinder, stream)
      } else {
        null
      }
    }
    return descriptor == null
  }

  val classLookup: MemoizedLookup<ClassIdKey, ClassDescriptor?> =
    storageManager.createMemoizedFunction(FragmentLoader(this, 0))

  var cachedProvider: PackageProvider? = null

  override fun addClassNames(
    key: ClassIdKey,
    list: ArrayList<ClassDescriptor>
  ) {
    CollectionUtils.addIfNotNull(list, classLookup.invoke(key))
  }
}
