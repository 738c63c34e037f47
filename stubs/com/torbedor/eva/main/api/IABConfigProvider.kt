// Stand-in for the main module's A/B config contract.
package com.torbedor.eva.main.api

interface IABConfigProvider {
    val isChannelFirst: Boolean
    val isChannelThird: Boolean
}
