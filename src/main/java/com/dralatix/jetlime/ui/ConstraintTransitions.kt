package com.dralatix.jetlime.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * Handles the transition between two given [ConstraintSet]s.
 *
 * This suspend function continuously collects the [channel] in order to handle incoming
 * [ConstraintSet]s. For each one, a newer pending [ConstraintSet] is preferred if already queued.
 * When it differs from the set at the current end, it is assigned to the opposite end, [progress]
 * is animated towards [direction], the direction is flipped and [finishedAnimationListener] is notified.
 */
suspend fun runConstraintTransitions(
    channel: Channel<ConstraintSet>,
    direction: MutableState<Int>,
    progress: Animatable<Float, AnimationVector1D>,
    animationSpec: AnimationSpec<Float>,
    finishedAnimationListener: (() -> Unit)?,
    startConstraintState: MutableState<ConstraintSet?>,
    endConstraintState: MutableState<ConstraintSet?>,
) {
    // Suspends on each receive and returns only once the channel is closed.
    for (constraint in channel) {
        // Prefers a newer pending ConstraintSet if one is already queued.
        val pendingConstraint = channel.tryReceive().getOrNull() ?: constraint
        // With direction 1 the start set is current, so the new set goes to the end as progress
        // animates to 1.
        val currentConstraint = when(direction.value == 1) {
            true -> startConstraintState.value
            false -> endConstraintState.value
        }
        // Proceeds to do the actual animation.
        if (pendingConstraint != currentConstraint) {
            if (direction.value == 1) {
                endConstraintState.value = pendingConstraint
            } else {
                startConstraintState.value = pendingConstraint
            }
            // Suspends until the animation ends; if cancelled, the direction stays unflipped and
            // the listener is skipped.
            progress.animateTo(targetValue = direction.value.toFloat(), animationSpec = animationSpec)
            // The direction should be changed in every transition.
            direction.value = if (direction.value == 1) 0 else 1
            finishedAnimationListener?.invoke()
        }
    }
}
