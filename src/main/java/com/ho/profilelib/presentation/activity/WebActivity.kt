/*
 * Shows the page at the intent's url extra in a WebView under a title bar, with the title taken
 * from the title extra. go() builds that intent from a title and url. The back action passed to
 * the title bar steps back through the WebView's history and finishes the activity once none is
 * left.
 */
package com.ho.profilelib.presentation.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.app.ActivityCompat
import com.ho.baselib.presentation.activity.BaseActivity
import com.ho.prfilelib.R
import com.ho.profilelib.presentation.widget.CommonTitleView

/**
 * A web page under a title bar; links open in the same page, and back goes back a page first.
 */
class WebActivity : BaseActivity(R.layout.p_activity_web) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireViewById throws instead of returning null if the layout has no view with this id.
        val webView = ActivityCompat.requireViewById<WebView>(this, R.id.web_view)
        // A missing title extra becomes an empty string, so setTitle never receives null.
        ActivityCompat.requireViewById<CommonTitleView>(this, R.id.title_view).setTitle(intent.getStringExtra(KEY_TITLE) ?: "")
            .onBack(this) { if (webView.canGoBack()) webView.goBack() else finish() }
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        // With no url extra, onCreate returns here without loading anything, so only the title bar
        // shows content.
        webView.loadUrl(intent.getStringExtra(KEY_URL) ?: return)
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_URL = "url"

        fun go(context: Context, title: String, url: String) {
            context.startActivity(Intent(context, WebActivity::class.java).apply {
                putExtra(KEY_TITLE, title)
                putExtra(KEY_URL, url)
                // Starting an activity from a non-Activity context, such as an Application,
                // requires FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }
}
