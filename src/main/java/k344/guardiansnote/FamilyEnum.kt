/*
 * Lists the two family values, Human and Unite, in that order.
 */
package k344.guardiansnote

enum class FamilyEnum {
    Human,
    Unite
}
