/*
 * Checks the layout of a single JetLimeItemView. The item takes its configured height, and title,
 * description and content stack top to bottom in one column indented past the line. Setting the
 * title and then the description to null must remove each one and pull the rest up. A second test
 * pins the preview item's size and indent.
 */
package com.dralatix.jetlime.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertHeightIsEqualTo
import androidx.compose.ui.test.assertLeftPositionInRootIsEqualTo
import androidx.compose.ui.test.assertTopPositionInRootIsEqualTo
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.dp
import com.dralatix.jetlime.data.config.JetLimeItemConfig
import com.dralatix.jetlime.data.config.JetLimeViewConfig
import org.junit.Rule
import org.junit.Test

class JetLimeItemViewTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun itemStacksTitleDescriptionAndContentPastTheLine() {
        // Nullable state lets the test drop each text later and have the item recompose.
        var title by mutableStateOf<String?>("Title")
        var description by mutableStateOf<String?>("Description")
        rule.setContent {
            Box(Modifier.testTag("item")) {
                JetLimeItemView(
                    title = title,
                    description = description,
                    itemConfig = JetLimeItemConfig(0, itemHeight = 120.dp),
                    viewConfig = JetLimeViewConfig(lineStartMargin = 48.dp, lineEndMargin = 16.dp),
                    totalItems = 1,
                ) { BasicText("Content") }
            }
        }
        rule.onNodeWithTag("item").assertHeightIsEqualTo(120.dp)
        // 64 dp matches lineStartMargin 48 plus lineEndMargin 16 as configured above. Each text's
        // top is checked against the bottom of the one before it.
        val titleBounds = rule.onNodeWithText("Title").assertLeftPositionInRootIsEqualTo(64.dp)
            .assertTopPositionInRootIsEqualTo(0.dp).getUnclippedBoundsInRoot()
        val descriptionBounds = rule.onNodeWithText("Description").assertLeftPositionInRootIsEqualTo(64.dp)
            .assertTopPositionInRootIsEqualTo(titleBounds.bottom).getUnclippedBoundsInRoot()
        rule.onNodeWithText("Content").assertLeftPositionInRootIsEqualTo(64.dp)
            .assertTopPositionInRootIsEqualTo(descriptionBounds.bottom)

        // No waitForIdle is needed after these writes, because the rule's finders wait for
        // recomposition before asserting.
        title = null
        rule.onNodeWithText("Title").assertDoesNotExist()
        rule.onNodeWithText("Description").assertTopPositionInRootIsEqualTo(0.dp)
        description = null
        rule.onNodeWithText("Description").assertDoesNotExist()
        rule.onNodeWithText("Content").assertLeftPositionInRootIsEqualTo(64.dp).assertTopPositionInRootIsEqualTo(0.dp)
    }

    @Test
    fun previewShowsTheSampleItem() {
        rule.setContent { Box(Modifier.testTag("item")) { PreviewJetLimeItemView() } }
        // The preview supplies its own sizes, and the test expects a 150 dp item with its title 64
        // dp from the left.
        rule.onNodeWithTag("item").assertHeightIsEqualTo(150.dp)
        rule.onNodeWithText("Cafe Coffee Day").assertLeftPositionInRootIsEqualTo(64.dp)
        rule.onNodeWithText("2/A South Green Lane").assertExists()
    }
}
