/*
 * Desktop entry point opening one window that stacks three timeline rows: the library's preview
 * row, then two rows that share one view config but each have their own position and fixed height.
 */
package com.dralatix.jetlime.example

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import com.dralatix.jetlime.data.config.JetLimeItemConfig
import com.dralatix.jetlime.data.config.JetLimeViewConfig
import com.dralatix.jetlime.ui.JetLimeItemView
import com.dralatix.jetlime.ui.PreviewJetLimeItemView

fun main() = application {
    Window(onCloseRequest = ::exitApplication, title = "Timeline") {
        val viewConfig = JetLimeViewConfig(backgroundColor = Color(0xFFE3F2FD), lineStartMargin = 24.dp)
        Column {
            PreviewJetLimeItemView()
            JetLimeItemView("Left home", "08:10, by bike", JetLimeItemConfig(1, 80.dp), viewConfig, 3)
            // The trailing lambda adds content below this row's title and description; the row
            // above omits it.
            JetLimeItemView("Reached the office", "09:05", JetLimeItemConfig(2, 100.dp), viewConfig, 3) {
                BasicText("Stand-up at 09:30")
            }
        }
    }
}
