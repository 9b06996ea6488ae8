package com.renbeto.tsviewer.views

internal object TsChannelListChannelViewClosure : () -> Unit {
    override fun invoke() {}
}
