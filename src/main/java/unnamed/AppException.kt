/*
 * Concrete exception that only carries a message, passed to BaseAppException.
 */
package unnamed

class AppException(message: String) : BaseAppException(message)
