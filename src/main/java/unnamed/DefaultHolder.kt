/*
 * Holds one shared anonymous EI.a instance typed over nullable Sn0.
 */
package unnamed

val DEFAULT: EI.a<Sn0?> = object : EI.a<Sn0?>() {}
