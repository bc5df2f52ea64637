/*
 * A semantics block that sets the node's designInfoProvider to the given MotionMeasurer each time
 * the block is applied.
 */
package com.dralatix.jetlime.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.MotionMeasurer
import androidx.constraintlayout.compose.designInfoProvider

class SemanticsDesignInfo6(private val measurer: MotionMeasurer) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
