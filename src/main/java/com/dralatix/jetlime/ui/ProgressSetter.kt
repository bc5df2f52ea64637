/*
 * A callback that writes the fixed progress value into the shared state on every call.
 */
package com.dralatix.jetlime.ui

import androidx.compose.runtime.MutableState

class ProgressSetter(
    private val progressState: MutableState<Float>,
    private val progress: Float
) : () -> Unit {
    override fun invoke() {
        progressState.value = progress
    }
}
