/*
 * Wraps a composable body: it runs the content with flags taken from the stored inlined change
 * bits, or skips to the group end when Compose allows.
 */
package com.dralatix.jetlime.ui

import androidx.compose.runtime.Composer
import androidx.constraintlayout.compose.MotionLayoutScope

class ConstraintLayoutContent5(
    private val scope: MotionLayoutScope,
    private val changed: Int,
    private val content: (Composer?, Int) -> Unit,
    private val inlinedChanged: Int
) : (Composer?, Int) -> Unit {
    override operator fun invoke(composer: Composer?, changed: Int) {
        // Masked flags other than 0b0010 run the content without reading composer; otherwise
        // composer must be non-null.
        return if (changed and 0b1011 xor 0b0010 != 0 || !composer!!.skipping) {
            content.invoke(composer, 0b1110 and (inlinedChanged shr 18))
        } else {
            composer.skipToGroupEnd()
        }
    }
}
