/*
 * Constrains an element to span the parent's full height, with its start placed lineStartMargin
 * after the parent's start; its end stays unconstrained.
 */
package com.dralatix.jetlime.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope

internal class DecoupledOuterConstraints(private val lineStartMargin: Dp) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start, margin = lineStartMargin)
        }
    }
}
