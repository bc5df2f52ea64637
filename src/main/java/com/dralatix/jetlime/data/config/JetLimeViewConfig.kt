package com.dralatix.jetlime.data.config

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Look of the whole timeline: background, and the line's margins before and after it. */
class JetLimeViewConfig(
    val backgroundColor: Color = Color.White,
    val lineStartMargin: Dp,
    val lineEndMargin: Dp = 16.dp
)
