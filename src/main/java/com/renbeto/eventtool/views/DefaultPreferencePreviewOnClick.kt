/*
 * A click callback whose body is empty, so clicking does nothing.
 */
package com.renbeto.eventtool.views

internal object DefaultPreferencePreviewOnClick : () -> Unit {
  override fun invoke() {
  }
}
