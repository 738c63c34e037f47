// Stand-in for the plug-in router client: asks the router for a provider on a plug-in's behalf.
package com.torbedor.modulep.router

import com.torbedor.router.api.Router

object PluginRouterClient {
    fun getProvider(plugin: String, path: String): Any? = Router.getInstance().getProvider(path)
}
