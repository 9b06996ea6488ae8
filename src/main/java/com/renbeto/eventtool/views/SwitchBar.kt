/*
 * Draws a card row with a title, an optional summary and a switch, and colors the card and text by
 * the checked state. The caller owns that state: SwitchBar only shows the checked value it is
 * given and routes toggles through SwitchBarOnCheckedChange built from onCheckChanged, so the look
 * changes only when the caller passes a new value. Two private helpers choose colors from
 * MaterialTheme, so they run only inside a composition. A preview stacks a checked bar with a
 * summary over an unchecked one without.
 */
package com.renbeto.eventtool.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renbeto.tsviewer.R

/**
 * title and checked have no defaults; summary defaults to empty, which hides the second text line.
 */
@Composable
fun SwitchBar(
    modifier: Modifier = Modifier,
    title: String,
    summary: String = "",
    checked: Boolean,
    onCheckChanged: (Boolean) -> Unit
) {
    Box(modifier = modifier) {
        // Bottom padding is zero, so stacked bars are spaced only by each card's small top
        // padding.
        Card(
            modifier =
                Modifier.padding(
                    start = dimensionResource(R.dimen.medium_padding),
                    top = dimensionResource(R.dimen.small_padding),
                    end = dimensionResource(R.dimen.medium_padding),
                    bottom = 0.dp),
            colors = CardDefaults.cardColors(getContainerColor(checked))
        ) {
            Row (
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(id = R.dimen.medium_padding)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weights 5 and 1.5 split the row's width after padding, giving the text about
                // 5/6.5 ≈ 77% and the switch box about 23%.
                Column (
                    modifier = Modifier.weight(5f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = title,
                        color = getTextColor(checked),
                        fontSize = 18.sp
                    )
                    // An empty summary draws nothing, so the card shrinks to the title line.
                    if(summary.isNotEmpty()) {
                        // Alpha 0.7 dims the summary below the title while keeping the same state
                        // color.
                        Text(
                            text = summary,
                            modifier = Modifier.alpha(0.7f),
                            color = getTextColor(checked),
                            fontSize = 16.sp
                        )
                    }

                }


                // CenterEnd plus the end padding keeps the switch against the right edge of its
                // weighted share.
                Box (
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = dimensionResource(R.dimen.medium_padding),
                            bottom = 0.dp
                        )
                        .weight(1.5f),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    // No local state is kept; the switch reflects checked exactly as passed in.
                    Switch(
                        checked = checked,
                        onCheckedChange = SwitchBarOnCheckedChange(onCheckChanged),
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = MaterialTheme.colorScheme.primary,
                            checkedTrackColor = MaterialTheme.colorScheme.secondaryContainer
                        ),
                    )
                }
            }
        }
    }
}

/**
 * Checked cards use surfaceTint and unchecked cards use surfaceVariant; getTextColor picks the
 * text color for the same state.
 */
@Composable
private fun getContainerColor(checked: Boolean): Color {
    return if (checked) {
        MaterialTheme.colorScheme.surfaceTint
    } else {
        MaterialTheme.colorScheme.surfaceVariant
    }
}

/**
 * Returns inverseOnSurface when checked and onSurfaceVariant otherwise, matching
 * getContainerColor's background for that state.
 */
@Composable
private fun getTextColor(checked: Boolean): Color {
    return if (checked) {
        MaterialTheme.colorScheme.inverseOnSurface
    } else {
        MaterialTheme.colorScheme.onSurfaceVariant
    }
}

@Preview()
@Composable
private fun Preview(){
    // The second bar omits summary, showing the title-only layout.
    Column (
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SwitchBar(
            title = "title",
            summary = "summary",
            checked = true,
            onCheckChanged = CheckedSwitchBarPreviewOnCheckChanged
        )
        SwitchBar(
            title = "title",
            checked = false,
            onCheckChanged = UncheckedSwitchBarPreviewOnCheckChanged
        )
    }
}
