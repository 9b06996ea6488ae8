/*
 * Flips the shared expanded flag and stores the matching painter in the shared reference. The
 * reference is not Compose state, so the icon shows the new painter only when the flag change
 * recomposes it. Expanded uses the expand-less icon.
 */
package com.renbeto.tsviewer.views

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.painter.Painter
import java.util.concurrent.atomic.AtomicReference

// Toggles the card's extended state and swaps the expand icon to match.
internal class GitHubUpdateCardToggleDescription(
    private val isCardExtended: MutableState<Boolean>,
    private val icon: AtomicReference<Painter?>,
    private val expandLessIcon: Painter,
    private val expandMoreIcon: Painter,
) : () -> Unit {
    override fun invoke() {
        isCardExtended.value = !isCardExtended.value
        if (isCardExtended.value) icon.set(expandLessIcon) else icon.set(expandMoreIcon)
    }
}
