// Stand-in for the router library's annotations: the path a page or provider is routed at.
package com.torbedor.router.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class Route(val path: String)

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class Module(val value: String)
