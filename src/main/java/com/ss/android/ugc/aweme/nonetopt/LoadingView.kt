package com.ss.android.ugc.aweme.nonetopt

/**
 * Run on the main thread at each tick while a load waits on the network (NetStateLongCallback):
 * once the app has been offline long enough, the view on screen shows the no-network tip.
 */
object LoadingView : Runnable {
    override fun run() {
        if (NoNetworkManager.isLongDisconnected()) {
            NoNetViewRegistry.getView(NoNetViewRegistry.viewKey)?.get()?.setNoNetworkVisible(true)
        }
    }
}
