package unnamed

interface ItemProvider : Listable {
   /**
    * May be null, and the element type is unchecked.
    */
   val items: ArrayList<*>?
}
