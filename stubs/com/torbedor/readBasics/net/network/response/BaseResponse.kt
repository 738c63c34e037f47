// Stand-in for the network library's base of server responses.
package com.torbedor.readBasics.net.network.response

open class BaseResponse
