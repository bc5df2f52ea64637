package com.dralatix.jetlime.data.config

import androidx.compose.ui.unit.Dp

/** One timeline item: its position in the list, and the fixed height it takes. */
class JetLimeItemConfig(position: Int, val itemHeight: Dp)
