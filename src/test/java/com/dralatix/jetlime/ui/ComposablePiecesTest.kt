/*
 * Tests composable pieces of the ui package by invoking each one as a function of the current
 * composer and chosen change bits. One test logs every callback to see what the content wrappers
 * forward and when they skip. The other reads back what the design-info semantics blocks publish.
 */
package com.dralatix.jetlime.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.constraintlayout.compose.DesignInfoDataKey
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.MotionLayoutScope
import androidx.constraintlayout.compose.MotionMeasurer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test

/**
 * Marked non-skippable so that each recomposition of the caller reaches the piece with the new
 * bits, which leaves the skip decision to the piece itself.
 */
@Composable
@NonSkippableComposable
private fun Call(piece: (Composer?, Int) -> Unit, changed: Int) = piece(currentComposer, changed)

class ComposablePiecesTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun contentWrappersPassStoredBitsOnAndSkipWhenUnchanged() {
        val calls = mutableListOf<String>()
        val measurer = object : Measurer() {
            override fun createDesignElements(composer: Composer?, changed: Int) {
                calls += "design $changed"
            }
        }
        val stored = 0b1011 shl 18
        val pieces = listOf(
            ConstraintLayoutContent5(MotionLayoutScope(), 0, { _, flags -> calls += "5: $flags" }, stored),
            ConstraintLayoutContent7(MotionLayoutScope(), 0, { _, flags -> calls += "7: $flags" }, stored),
            ConstraintLayoutContent9(measurer, { _, flags -> calls += "9: $flags" }, stored),
            ConstraintLayoutContent11(measurer, { _, flags -> calls += "11: $flags" }, stored),
        )
        // Expected log of one full pass: every content lambda receives 10 and every measurer 8,
        // and the two measurer-backed wrappers make their design call before their content call.
        val all = listOf("5: 10", "7: 10", "design 8", "9: 10", "design 8", "11: 10")
        // Held in state so that each write recomposes the setContent block and calls every piece
        // again with the new value.
        var changed by mutableStateOf(0b0010)
        rule.setContent { pieces.forEach { Call(it, changed) } }
        rule.waitForIdle()
        assertEquals(all, calls)

        calls.clear()
        changed = 0b0110
        rule.waitForIdle()
        // A pass with these bits must log nothing. Since the log stays empty, no clear is needed
        // before the 0b0011 pass, which is expected to log the full list again.
        assertEquals(emptyList<String>(), calls)
        changed = 0b0011
        rule.waitForIdle()
        assertEquals(all, calls)
    }

    @Test
    fun designInfoBlocksPublishTheirMeasurer() {
        val motionMeasurer = MotionMeasurer()
        val measurer = Measurer()
        val blocks = listOf(
            SemanticsDesignInfo4(motionMeasurer) to motionMeasurer,
            SemanticsDesignInfo6(motionMeasurer) to motionMeasurer,
            SemanticsDesignInfo8(measurer) to measurer,
        )
        rule.setContent {
            blocks.forEachIndexed { i, (block, _) -> Box(Modifier.testTag("$i").semantics(properties = block)) }
        }
        blocks.forEachIndexed { i, (_, expected) ->
            assertSame(expected, rule.onNodeWithTag("$i").fetchSemanticsNode().config[DesignInfoDataKey])
        }
    }
}
