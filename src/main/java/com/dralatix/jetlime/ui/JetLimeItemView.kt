/*
 * Renders one timeline row: a full-width box with a fixed height and the view config's background,
 * holding a ConstraintLayout whose title, description and content slots are placed by a
 * ConstraintSet built from the two line margins. JetLimeItemView tags each slot with a layout id,
 * and decoupledConstraints refers to the same id strings, so the two must be changed together.
 */
package com.dralatix.jetlime.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import com.dralatix.jetlime.data.config.JetLimeItemConfig
import com.dralatix.jetlime.data.config.JetLimeViewConfig

const val heightFactor = 3

@Composable
fun JetLimeItemView(
  title: String? = null,
  description: String? = null,
  itemConfig: JetLimeItemConfig,
  viewConfig: JetLimeViewConfig,
  totalItems: Int,
  content: (@Composable () -> Unit)? = {}
) {
  // The row takes its height from itemConfig.itemHeight, not from the size of its children.
  BoxWithConstraints(
    Modifier
      .fillMaxWidth()
      .background(viewConfig.backgroundColor)
      .height(itemConfig.itemHeight)
  ) {
    // The ConstraintSet is rebuilt on each recomposition from the view config's start and end
    // margins.
    val constraints = decoupledConstraints(
      viewConfig.lineStartMargin,
      viewConfig.lineEndMargin
    )

    ConstraintLayout(constraints) {
      // A null title or description emits no composable, so nothing carries that layout id.
      title?.let { BasicText(text = it, modifier = Modifier.layoutId("title")) }
      description?.let { BasicText(text = it, modifier = Modifier.layoutId("description")) }
      // The Box puts the single "content" id on whatever the lambda emits, and a null lambda
      // leaves the Box empty.
      Box(modifier = Modifier.layoutId("content")) {
        content?.invoke()
      }
    }
  }
}

// Places the line, indicator, title, description and content slots by their layout ids.
private fun decoupledConstraints(lineStartMargin: Dp, lineEndMargin: Dp): ConstraintSet {
    return ConstraintSet {
        val line = createRefFor("line")
        val indicator = createRefFor("indicator")
        val title = createRefFor("title")
        val description = createRefFor("description")
        val content = createRefFor("content")

        constrain(line, DecoupledOuterConstraints(lineStartMargin))
        constrain(indicator, DecoupledTitleConstraints(line, title))
        constrain(title) {
            // Text begins lineEndMargin past the line's end, so the view config sets the gap
            // between the line and the text.
            start.linkTo(line.end, margin = lineEndMargin)
            top.linkTo(parent.top)
        }
        constrain(description) {
            start.linkTo(title.start)
            // The description, and then the content, stack below the title and share its start
            // edge, forming one left-aligned column.
            top.linkTo(title.bottom)
        }
      constrain(content) {
        start.linkTo(description.start)
        top.linkTo(description.bottom)
      }
    }
}

@Composable
fun PreviewJetLimeItemView() {
  // Sample row, 150.dp tall, with the line starting 48.dp in from the start.
  JetLimeItemView(
    title = "Cafe Coffee Day",
    description = "2/A South Green Lane",
    itemConfig = JetLimeItemConfig(0, itemHeight = 150.dp),
    viewConfig = JetLimeViewConfig(lineStartMargin = 48.dp),
    totalItems = 3,
  ) {
  }
}
