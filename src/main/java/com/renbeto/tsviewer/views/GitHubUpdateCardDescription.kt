/*
 * A composable that shows the fixed description text with medium padding. It takes an
 * animated-visibility scope, matching the shape of AnimatedVisibility content, but it never uses
 * that scope.
 */
package com.renbeto.tsviewer.views

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.renbeto.tsviewer.R

internal class GitHubUpdateCardDescription(
    private val description: String,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        Text(text = description, modifier = Modifier.padding(dimensionResource(R.dimen.medium_padding)))
    }
}
