/*
 * The default click handler for a channel row, which does nothing.
 */
package com.renbeto.tsviewer.views

internal object ChannelViewNoOpClick : () -> Unit {
    override fun invoke() {}
}
