/*
 * Shows a settings row as a clickable card with a title, an optional icon and an optional summary,
 * and opens a dialog to edit the value. The card click sets the remembered isDialogVisible flag,
 * and the dialog then holds its own draft of the text, seeded from the text parameter. Only the OK
 * button passes that draft to onTextChange; cancelling or dismissing drops it. The component never
 * stores the value itself, so the caller must feed the confirmed string back through text for the
 * row to show it.
 */
package com.renbeto.eventtool.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renbeto.tsviewer.R

/**
 * The nullable Boolean flags are only ever compared with == true, so null behaves like false: a
 * null showSummary hides the summary, and a null isPassword or isNumber leaves the field as plain
 * text.
 */
@Composable
fun EditTextPreference(
    modifier: Modifier = Modifier,
    title: String,
    text: String? = null,
    placeholder: String? = null,
    icon: Painter? = null,
    showSummary: Boolean? = true,
    isPassword: Boolean? = false,
    isNumber: Boolean? = false,
    singleLine: Boolean = false,
    onTextChange: (String) -> Unit
) {
    // Remembered across recompositions; set only by the card click and cleared by each of the
    // dialog's three exits (outside dismiss, OK, Cancel).
    val isDialogVisible = remember { mutableStateOf(false) }
    // A null text is handled as empty from here on, so the summary and the dialog's draft never
    // see null.
    val textValue = text ?: ""

    Box(modifier = modifier) {
        // Padding comes before clickable in the chain, so the outer margin is not part of the
        // touch area.
        Card(
            modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.medium_padding),
                    top = dimensionResource(R.dimen.small_padding),
                    end = dimensionResource(R.dimen.medium_padding),
                    bottom = 0.dp
                )
                .clickable { isDialogVisible.value = true }
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(R.dimen.small_padding)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (icon != null) {
                    // The weights 1 and 6 split the row's width between the icon box and the text
                    // column. With no icon, the column takes the whole width.
                    Box(
                        modifier = Modifier
                            .size(dimensionResource(id = R.dimen.icon_button_size))
                            .weight(1f),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(painter = icon, contentDescription = "")
                    }
                }
                Column(
                    modifier = Modifier.weight(6f, true),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = title,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 16.sp
                    )
                    if (showSummary == true) {
                        // The cases are checked in order. For a password with text, each character
                        // becomes a bullet, so "abc" shows as "•••". Because the regex dot does
                        // not match line terminators, newlines are kept.
                        val summary = when {
                            isPassword == true && textValue != "" -> {
                                textValue.replace(Regex("."), "•")
                            }

                            // This case must stay above the plain placeholder case. Otherwise a
                            // password row with empty text would show its placeholder unmasked.
                            isPassword == true && textValue == "" && placeholder != null -> {
                                placeholder.replace(Regex("."), "•")
                            }

                            // The placeholder shows when the text is empty or null.
                            textValue == "" && placeholder != null -> {
                                placeholder
                            }

                            else -> {
                                // Reached with an empty string when there is no placeholder, so
                                // the summary line renders blank.
                                textValue
                            }
                        }
                        Text(
                            text = summary,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 15.sp,
                        )
                    }
                }
            }
        }
    }

    if (isDialogVisible.value) {
        // Because this remember sits inside the if, a fresh draft is created each time the dialog
        // opens, and edits from a cancelled session are lost. The selection puts the cursor at the
        // end, so for "test" it sits at offset 4.
        val tempTextValue = remember {
            mutableStateOf(
                TextFieldValue(
                    text = textValue,
                    selection = TextRange(textValue.length)
                )
            )
        }
        // Also recreated on every opening, so a password always starts hidden.
        val passwordVisible = remember { mutableStateOf(false) }
        val focusRequester = remember { FocusRequester() }

        // For non-password fields this lambda emits nothing, so no icon space is shown.
        val trailingIcon: @Composable () -> Unit = {
            if (isPassword == true) {
                IconButton(onClick = { passwordVisible.value = !passwordVisible.value }) {
                    val icon = if (passwordVisible.value) {
                        painterResource(id = R.drawable.ic_visibility)
                    } else {
                        painterResource(id = R.drawable.ic_visibility_off)
                    }
                    Icon(painter = icon, contentDescription = null)
                }
            }
        }

        // When both isPassword and isNumber are true, the password keyboard wins because it is
        // checked first.
        val keyboardOptions = when {
            isPassword == true -> KeyboardOptions(keyboardType = KeyboardType.Password)
            isNumber == true -> KeyboardOptions(keyboardType = KeyboardType.Number)
            else -> KeyboardOptions(keyboardType = KeyboardType.Text)
        }

        // Clicking outside the dialog does the same as Cancel: the dialog closes and onTextChange
        // is not called.
        AlertDialog(
            onDismissRequest = {
                isDialogVisible.value = false
            },
            confirmButton = {
                TextButton(onClick = {
                    isDialogVisible.value = false
                    onTextChange(tempTextValue.value.text)
                }) {
                    Text(stringResource(R.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = {
                    isDialogVisible.value = false
                }) {
                    Text(stringResource(R.string.cancel))
                }
            },
            title = {
                Text(text = title)
            },
            text = {
                OutlinedTextField(
                    value = tempTextValue.value,
                    onValueChange = { newValue -> tempTextValue.value = newValue },
                    modifier = Modifier.focusRequester(focusRequester),
                    placeholder = {
                        placeholder?.let {
                            Text(text = it)
                        }
                    },
                    trailingIcon = trailingIcon,
                    visualTransformation = if (!passwordVisible.value && isPassword == true) {
                        PasswordVisualTransformation()
                    } else {
                        VisualTransformation.None
                    },
                    keyboardOptions = keyboardOptions,
                    singleLine = singleLine
                )

                /* Request focus */
                LaunchedEffect(Unit) {
                    // This runs once each time the dialog enters composition, after the field is
                    // attached in the dialog's window, so the field gets focus as soon as it opens.
                    focusRequester.requestFocus()
                }
            }
        )
    }
}

@Preview
@Composable
private fun Preview() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The two rows differ only in showSummary, so the preview shows the summary line next to a
        // title-only row.
        EditTextPreference(
            title = "title",
            text = "test",
            icon = painterResource(id = R.drawable.ic_settings),
            showSummary = true,
            onTextChange = {}
        )

        EditTextPreference(
            title = "title",
            text = "test",
            icon = painterResource(id = R.drawable.ic_settings),
            showSummary = false,
            onTextChange = {}
        )
    }
}
