/*
 * Draws the painter that the shared reference holds when it composes. The reference must be set
 * first, or the forced non-null read throws.
 */
package com.renbeto.tsviewer.views

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import java.util.concurrent.atomic.AtomicReference

internal class GitHubUpdateCardExpandIcon(
    private val icon: AtomicReference<Painter?>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(painter = icon.get()!!, contentDescription = "extend")
    }
}
