// Stand-in for the plug-in host: sets the plug-in's context and theme, registers the routes of
// the collect plug-in and of the feed plug-in's stand-in, and shows the page at /collect/collectpage.
package com.torbedor.host

import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.qihoo360.replugin.c
import com.torbedor.base.theme.ThemeProvider
import com.torbedor.feed.ChaseFeedPage
import com.torbedor.feed.ContentStorePage
import com.torbedor.feed.FeedProviderImpl
import com.torbedor.feed.TheaterFeedPage
import com.torbedor.router.api.Router
import com.torbedor.shortplay.collect.ui.PlayCollectTabFragment

class HostApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        c.setPluginContext(this)
        ThemeProvider.getInstance().addTheme("Theme_Appcompat", androidx.appcompat.R.style.Theme_AppCompat_NoActionBar)
        Router.getInstance().register(
            PlayCollectTabFragment::class.java, ChaseFeedPage::class.java, ContentStorePage::class.java,
            TheaterFeedPage::class.java, FeedProviderImpl::class.java
        )
    }
}

class HostActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, Router.getInstance().getFragment("/collect/collectpage"))
                .commitNow()
        }
    }
}
