/*
 * A color setting; Solid holds one Int color value.
 */
package ai.priledex

sealed class PriledexColor {
    data class Solid(val color: Int) : PriledexColor()
}
