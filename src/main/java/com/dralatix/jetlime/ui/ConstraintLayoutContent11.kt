/*
 * Wraps a composable body: unless Compose may skip, it builds the measurer's design elements, then
 * runs the content; otherwise it skips to the group end.
 */
package com.dralatix.jetlime.ui

import androidx.compose.runtime.Composer
import androidx.constraintlayout.compose.Measurer

class ConstraintLayoutContent11(
    private val measurer: Measurer,
    private val content: (Composer?, Int) -> Unit,
    private val changed: Int
) : (Composer?, Int) -> Unit {
    override operator fun invoke(composer: Composer?, changed: Int) {
        // Only masked flags equal to 0b0010 with a skipping composer take the skip branch.
        return if (changed and 0b1011 xor 0b0010 != 0 || !composer!!.skipping) {
            measurer.createDesignElements(composer, 8)
            // Example: this.changed with bits 18 and 19 set gives 0b11 and 0b1110 = 0b0010.
            content.invoke(composer, 0b1110 and (this.changed shr 18))
        } else {
            composer.skipToGroupEnd()
        }
    }
}
