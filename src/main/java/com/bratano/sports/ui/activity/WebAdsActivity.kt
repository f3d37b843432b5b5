/*
 * Shows a web page in a WebView under a toolbar, with a progress bar, and takes the URL from an
 * Intent extra. The companion start() writes the extra under a key from StringDecoder.decode, and
 * onCreated reads it back with the same call. Both calls must keep the same argument for the page
 * to load.
 */
package com.bratano.sports.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModel
import com.qq.e.R
import com.utils.library.ui.AbstractBaseActivity
import com.bratano.sports.StringDecoder
import com.bratano.sports.databinding.ActivityWebAdsBinding

class WebAdsActivity : AbstractBaseActivity<ActivityWebAdsBinding, ViewModel>()
{

    override fun setBindinglayout() = ActivityWebAdsBinding.inflate(layoutInflater)
    override fun getViewModel(): Class<ViewModel> = ViewModel::class.java

    override fun onCreated(savedInstanceState: Bundle?)
    {
        initToolbar(R.string.app_name)
        binding.webView.webViewClient = WebViewClient()
        // Copies the page's load progress, from 0 to 100, onto the progress bar.
        binding.webView.webChromeClient = object : WebChromeClient()
        {
            override fun onProgressChanged(view: WebView?, newProgress: Int)
            {
                super.onProgressChanged(view, newProgress)
                binding.progressBar.progress = newProgress
                // Hide the progress bar once loading is practically complete
                if (newProgress >= 99)
                {
                    // Nothing here makes the bar visible again, so later page changes in the same
                    // WebView show no progress.
                    binding.progressBar.visibility = View.GONE
                }
            }
        }

        val webSettings: WebSettings = binding.webView.settings
        // These settings let page scripts run, open windows and use DOM storage, and they scale
        // wide pages to fit the screen with pinch zoom.
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.javaScriptEnabled = true
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.domStorageEnabled = true
        // If the extra is missing, an empty string is loaded rather than passing null.
        binding.webView.loadUrl(intent.getStringExtra(StringDecoder.decode("")) ?: "")
    }


    companion object
    {
        // Builds an explicit Intent for this activity, puts the URL under the shared key and
        // starts it from the given context.
        fun start(context: Context, url: String)
        {
            val intent = Intent(context, WebAdsActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), url)
            context.startActivity(intent)
        }
    }




}
