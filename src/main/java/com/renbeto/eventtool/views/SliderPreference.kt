/*
 * Renders a settings row inside a card, with an optional icon, a title with the current value
 * formatted beside it, and a slider below. The slider position lives in local Compose state seeded
 * from value. Each drag goes through a handler built from the caller's callback and that same
 * state, and the value label reads that state too. A preview shows a continuous instance and a
 * stepped instance.
 */
package com.renbeto.eventtool.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renbeto.tsviewer.R
import java.math.RoundingMode
import kotlin.ranges.ClosedFloatingPointRange

@Composable
fun SliderPreference(
    modifier: Modifier = Modifier,
    title: String,
    icon: Painter? = null,
    value: Float = 0f,
    steps: Int =  0,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    unitSuffix: String = "",
    onValueChange: (Float) -> Unit
) {
    // Keyed on value, so the state is recreated whenever the caller passes a different value;
    // otherwise it keeps the last dragged position across recompositions.
    val state = remember(value) {
        mutableStateOf(value)
    }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Bottom padding is zero, so stacked instances are separated only by each card's top
        // padding.
        Card(modifier = Modifier.padding(
            start = dimensionResource(R.dimen.medium_padding),
            top = dimensionResource(R.dimen.small_padding),
            end = dimensionResource(R.dimen.medium_padding),
            bottom = 0.dp
        )) {
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.small_padding)),
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                // With an icon, its box takes weight 1 against the column's weight 6, or about a
                // seventh of the row; without an icon the column takes the whole width.
                if(icon != null) {
                    Box(modifier = Modifier
                        .size(dimensionResource(R.dimen.icon_button_size))
                        .weight(1f), contentAlignment = Alignment.Center
                    ) {
                        Icon(painter = icon, contentDescription = "")
                    }
                }

                Column(modifier = Modifier.weight(6f, true), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    Row {
                        Text(text = title, color = MaterialTheme.colorScheme.onSurface, fontSize = 16.sp)
                        Spacer(Modifier.weight(1f))
                        // Rounds half-up to two decimals and strips trailing zeros, so 0.505 shows
                        // as 0.51 and 1.0 as 1. Here toPlainString turns a stripped 10.00 into 10
                        // rather than 1E+1. The suffix follows after a space even when it is
                        // empty.
                        Text(text = "${state.value.toBigDecimal().setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()} ${unitSuffix}", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 15.sp)
                    }
                    // Steps counts the stops between the range ends, so steps = 10 on 0..1 gives
                    // 11 intervals of about 0.0909, which the label shows as 0.09.
                    Slider(value = state.value, onValueChange = SliderPreferenceOnValueChange(onValueChange, state), valueRange = valueRange, steps = steps)
                }
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    Column {
        SliderPreference(title = "title", icon = painterResource(R.drawable.ic_settings), value = 0f, steps = 0, onValueChange = SliderPreferencePreviewOnValueChange)
        // Starts at the midpoint of the default 0..1 range.
        SliderPreference(title = "title", icon = painterResource(R.drawable.ic_settings), value = 0.5f, steps = 10, onValueChange = SteppedSliderPreferencePreviewOnValueChange)
    }
}
