/*
 * A click callback whose body is empty, so clicking does nothing.
 */
package com.renbeto.eventtool.views

internal object DefaultPreferenceWithSummaryPreviewOnClick : () -> Unit {
  override fun invoke() {
  }
}
