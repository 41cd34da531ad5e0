/*
 * Exposes BuiltInNames.classIdKey under the name defaultTextStyle.
 */
package unnamed

object SharedSpecHolder {

	val defaultTextStyle: ClassIdKey = BuiltInNames.classIdKey
}
