package com.dralatix.jetlime.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class DecoupledTitleConstraints(
    private val lineC: ConstrainedLayoutReference,
    private val titleC: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            // Start and end both link to lineC, centring this on lineC's horizontal span.
            start.linkTo(lineC.start)
            // Top sits flush with titleC's top edge.
            top.linkTo(titleC.top, margin = 0.dp)
            end.linkTo(lineC.end)
        }
    }
}
