/*
 * Robolectric tests, drawn with native graphics, of the collect plug-in's extension helpers. They
 * cover resource lookup through the plug-in context, opening a short play through the feed
 * provider that the router hands out, and the reflective setters on ProgressBar and TabLayout.
 * They also cover loading an image from a local key and the ShortPlayInfoBean response type. The
 * context comes from c, which throws unless a plug-in context was set before the test runs.
 */
package com.torbedor.shortplay.collect.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.google.android.material.tabs.TabLayout
import com.qihoo360.replugin.c
import com.torbedor.base.theme.ThemeProvider
import com.torbedor.feed.FeedProviderImpl
import com.torbedor.readBasics.net.network.response.BaseResponse
import com.torbedor.router.api.Router
import com.torbedor.shortplay.collect.ui.bean.ShortPlayInfoBean
import com.torbedor.shortplay.mine.impl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExtKtTest {
    /**
     * A getter, so the plug-in context is read at each use rather than once when the test instance
     * is built.
     */
    private val context get() = c.getPluginContext()

    @Test
    fun pluginResourcesResolveThroughThePluginContext() {
        assertEquals(Color.WHITE, R.color.color_white.getColor())
        assertTrue(R.drawable.bg_badgeview.getDrawable() is GradientDrawable)
    }

    @Test
    fun gotoPlayOpensTheShortPlayThroughTheFeedPluginsProvider() {
        // The router keeps one provider instance per path, so this is the same object that
        // gotoPlay records into.
        val provider = Router.getInstance().getProvider(FeedProviderImpl.PATH) as FeedProviderImpl
        7.gotoPlay(3)
        8.gotoPlay()
        // 8.gotoPlay() with no episode is recorded as 8 to 1, so the default episode is 1.
        assertEquals(listOf(7 to 3, 8 to 1), provider.opened)
        // With the path gone, getProvider returns null; the test expects gotoPlay to do nothing
        // rather than throw, so the list stays at two entries.
        Router.getInstance().routes.remove(FeedProviderImpl.PATH)
        9.gotoPlay()
        assertEquals(2, provider.opened.size)
    }

    @Test
    fun setDurationChangesOnlyAClassThatDeclaresTheField() {
        // The field is taken from ProgressBar itself, so the same Field object can also read the
        // anonymous subclass below.
        val field = ProgressBar::class.java.getDeclaredField("mDuration").apply { isAccessible = true }
        val bar = ProgressBar(context)
        bar.setDuration(1234)
        assertEquals(1234, field.getInt(bar))
        // The field is declared on ProgressBar and not on this subclass, and the test expects
        // setDuration to leave its value unchanged here.
        val subclass = object : ProgressBar(context) {}
        val before = field.getInt(subclass)
        subclass.setDuration(99)
        assertEquals(before, field.getInt(subclass))
    }

    @Test
    fun setTabPaddingSetsTheFourPaddingsAndLaysOutAgain() {
        // TabLayout needs an AppCompat theme. ThemeProvider resolves the registered name and
        // throws if that name was never added.
        val tabs = TabLayout(ThemeProvider.getInstance().getThemeContextByName(context, "Theme_Appcompat"))
        // Measuring and laying out first clears the pending layout request, so the final
        // isLayoutRequested check can only pass if setTabPadding asked for a new layout.
        tabs.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY))
        tabs.layout(0, 0, 100, 50)
        tabs.setTabPadding(5)
        for (name in listOf("tabPaddingStart", "tabPaddingTop", "tabPaddingEnd", "tabPaddingBottom")) {
            assertEquals(5, TabLayout::class.java.getDeclaredField(name).apply { isAccessible = true }.getInt(tabs))
        }
        assertTrue(tabs.isLayoutRequested)
    }

    @Test
    fun zyloadImageLoadsALocalKeyIntoTheView() {
        val image = ImageView(context)
        image.zyloadImage(R.drawable.bg_badgeview)
        assertTrue(image.drawable is GradientDrawable)
        val file = File.createTempFile("cover", ".png")
        // A 3 by 2 bitmap is written, so a decoded width of 3 shows that the file path was loaded.
        file.outputStream().use { Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        image.zyloadImage(file.path)
        assertEquals(3, (image.drawable as BitmapDrawable).bitmap.width)
    }

    @Test
    fun shortPlayInfoBeanIsAResponseWhoseBodyMayBeNull() {
        // Assigning the bean to BaseResponse checks at compile time that it extends that class.
        val response: BaseResponse = ShortPlayInfoBean(null)
        assertNull((response as ShortPlayInfoBean).body)
    }
}
