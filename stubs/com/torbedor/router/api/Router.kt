// Stand-in for the router library: resolves the paths that @Route names to new pages and to
// one provider instance each.
package com.torbedor.router.api

import androidx.fragment.app.Fragment
import com.torbedor.router.annotation.Route

class Router private constructor() {
    val routes = HashMap<String, Class<*>>()
    private val providers = HashMap<String, Any>()

    fun register(vararg classes: Class<*>) {
        classes.forEach {
            val path = it.getAnnotation(Route::class.java)!!.path
            routes[path] = it
            providers.remove(path)
        }
    }

    fun getFragment(path: String): Fragment =
        routes[path]!!.getDeclaredConstructor().newInstance() as Fragment

    fun getProvider(path: String): Any? {
        val route = routes[path] ?: return null
        return providers.getOrPut(path) { route.getDeclaredConstructor().newInstance() }
    }

    companion object {
        private val instance = Router()

        fun getInstance() = instance
    }
}
