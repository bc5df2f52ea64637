package com.dralatix.jetlime.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class DecoupledTitleConstraints(
    private val line: ConstrainedLayoutReference,
    private val title: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            // Start and end both link to the line, centring this on the line's horizontal span.
            start.linkTo(line.start)
            // Top sits flush with the title's top edge.
            top.linkTo(title.top, margin = 0.dp)
            end.linkTo(line.end)
        }
    }
}
