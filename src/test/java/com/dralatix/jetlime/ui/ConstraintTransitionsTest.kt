/*
 * Drives runConstraintTransitions through queued constraint sets and checks where each set lands,
 * how progress moves and when the finish callback fires. It also checks that ProgressSetter writes
 * its value when invoked.
 */
package com.dralatix.jetlime.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.channels.Channel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class ConstraintTransitionsTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun eachNewSetGoesToTheOppositeEndAndFlipsTheDirection() {
        // An unlimited channel lets trySend queue both sets before the collector starts.
        val channel = Channel<ConstraintSet>(Channel.UNLIMITED)
        val direction = mutableStateOf(1)
        val progress = Animatable(0f)
        val start = mutableStateOf<ConstraintSet?>(null)
        val end = mutableStateOf<ConstraintSet?>(null)
        var finished = 0
        val (older, newer, next) = List(3) { ConstraintSet {} }
        channel.trySend(older)
        channel.trySend(newer)
        rule.setContent {
            LaunchedEffect(Unit) {
                runConstraintTransitions(channel, direction, progress, tween(100), { finished++ }, start, end)
            }
        }
        val state = { listOf(start.value, end.value, progress.value, direction.value, finished) }
        rule.waitForIdle()
        // Of the two queued sets only newer shows up: it lands in end, progress runs to 1,
        // direction reads 0 and the callback has fired once.
        assertEquals(listOf(null, newer, 1f, 0, 1), state())
        channel.trySend(next)
        rule.waitForIdle()
        assertEquals(listOf(next, newer, 0f, 1, 2), state())
        // Resending the current set must change nothing, not even the finish count.
        channel.trySend(next)
        rule.waitForIdle()
        assertEquals(listOf(next, newer, 0f, 1, 2), state())
    }

    @Test
    fun progressSetterWritesItsProgress() {
        val state = mutableStateOf(0f)
        ProgressSetter(state, 0.4f)()
        assertEquals(0.4f, state.value)
    }
}
