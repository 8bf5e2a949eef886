/*
 * Shows the address passed through start in a WebView inside this screen. The system back key
 * steps back through the page history before closing, while the on-screen back view closes at
 * once.
 */
package com.pelbelor.xxxx.aphone.english.activity.discover

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.pelbelor.app.aphone.R
import zhl.common.base.BaseActivity

/** Shows a policy page (privacy policy, user agreement) with a back button. */
class PolicyWebActivity : BaseActivity() {
    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        useLightStatusBarColor = true
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_policy_web)
        webView = findViewById(R.id.web_view)!!
        // A plain WebViewClient makes followed links load in this view instead of handing them to
        // another app.
        webView.webViewClient = WebViewClient()
        findViewById<View>(R.id.tv_back)!!.setOnClickListener { finish() }
        // Without the extra, the empty string is loaded.
        webView.loadUrl(intent.getStringExtra(KEY_URL) ?: "")
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    companion object {
        private const val KEY_URL = "URL"

        fun start(context: Context, url: String) {
            context.startActivity(Intent(context, PolicyWebActivity::class.java).putExtra(KEY_URL, url))
        }
    }
}
