/*
 * Maps Plus and Minus to color strings in #rrggbb form.
 */
package k344.guardiansnote

enum class EnumH
(val color: String){
    Plus("#ffffff"),
    Minus("#ff2300")
}
