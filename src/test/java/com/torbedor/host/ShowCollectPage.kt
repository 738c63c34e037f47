/*
 * Opens the collect page, which gives back an activity controller and the page, and prints the
 * page's state: each tab's text with the selected one marked, the route path of each feed page,
 * and the pager's current item with its tab name. It then draws the activity's decor view into an
 * ARGB bitmap and writes it as a PNG under target, printing the file's absolute path.
 */
package com.torbedor.host

import android.graphics.Bitmap
import android.graphics.Canvas
import com.torbedor.router.annotation.Route
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: opens the collect page in the host stand-in, prints what it shows and draws the
 * screen into target/collect-page.png. Run with `mvn test -Dtest=ShowCollectPage`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ShowCollectPage {
    @Test
    fun show() {
        val (controller, page) = openCollectPage()
        for (i in 0 until page.tabs.tabCount) {
            val selected = if (i == page.tabs.selectedTabPosition) "  (selected)" else ""
            println("tab $i: ${page.tabText(i).text}$selected")
        }
        // A feed page class without a @Route annotation prints null here instead of a path.
        page.feedPages().forEachIndexed { i, f ->
            println("page $i: " + f.javaClass.getAnnotation(Route::class.java)?.path)
        }
        println("current page: ${page.pager.currentItem} (${page.getCurrentTabName()})")
        val decor = controller.get().window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val png = File("target/collect-page.png")
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${png.absolutePath}")
    }
}
