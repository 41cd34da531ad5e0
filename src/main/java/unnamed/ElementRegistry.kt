/*
 * Collects named element descriptors under the registry name, appending to parallel lists so one
 * index gives an element's name, descriptor, annotation list and flag.
 */
package unnamed

import java.lang.annotation.Annotation

class ElementRegistry(val name: String) {
    var annotations: List<Annotation> = emptyList()
    val elementNames = ArrayList<String>()
    val elementNameSet = HashSet<String>()
    val elements = ArrayList<ElementDescriptor>()
    val elementValues = ArrayList<List<Annotation>>()
    val elementFlags = ArrayList<Boolean>()

    fun registerElement(elementName: String, descriptor: ElementDescriptor) {
        val elementAnnotations = emptyList<Annotation>()
        // A duplicate name throws before any list is touched, so all four lists keep the same
        // length.
        if (!elementNameSet.add(elementName)) {
            throw IllegalArgumentException("Element with name '" + elementName + "' is already registered in " + name)
        }
        elementNames += elementName
        elements += descriptor
        elementValues += elementAnnotations
        elementFlags += false
    }
}
