/*
 * Hosts a full-size WebView page and lets that page call back into the app through this fragment,
 * which is registered as its JavaScript interface. On view creation the WebView is configured, the
 * interface is attached and the page is loaded; the page can then log tracking events, open
 * another URL in WebAdsActivity or ask for a reward ad. The WebView is paused and resumed with the
 * fragment, and it is also paused when a page finishes loading while the fragment is not resumed.
 */
package com.bratano.sports.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.bytedance.msdk.adapter.util.ThreadHelper
import com.galmera.clibrary.cache.LogUtil
import com.utils.library.ui.AbstractBaseFragment
import com.bratano.sports.StringDecoder
import com.bratano.sports.bi.track.EventType
import com.bratano.sports.bi.track.TractEventObject
import com.bratano.sports.databinding.FragmentFadsWebBinding
import com.bratano.sports.model.viewmodel.FragmentFadsWebViewModel
import com.bratano.sports.ui.activity.WebAdsActivity

class FadsWebFragment : AbstractBaseFragment<FragmentFadsWebBinding, FragmentFadsWebViewModel>() {

    init {
        StringDecoder.decode("")
    }

    override fun getViewModel(): Class<FragmentFadsWebViewModel> = FragmentFadsWebViewModel::class.java

    override fun getBinding(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): FragmentFadsWebBinding = FragmentFadsWebBinding.inflate(inflater)

    @SuppressLint("JavascriptInterface")
    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.webView.apply{
            webViewClient = WebViewClient()
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // A page can finish loading after the fragment has already been paused, and
                    // onPause has run by then; pausing here keeps a hidden page from running until
                    // onResume resumes it.
                    if (newProgress == 100 && !isResumed) {
                        binding.webView.onPause()
                    }
                }
            }
        }
        binding.webView.settings.apply {
            domStorageEnabled = true
            //是否加载图片
            blockNetworkImage = false
            //设置默认解码
            defaultTextEncodingName = StringDecoder.decode("")


            //设置是否允许JS打开多窗口。
            javaScriptCanOpenWindowsAutomatically = false
            //支持自动加载图片
            loadsImagesAutomatically = true
            //设置是否启用JavaScript。
            javaScriptEnabled = true

            //使用宽视口
            useWideViewPort = true
            //是否加载概览
            loadWithOverviewMode = true
        }

        //注册js接口
        binding.webView.addJavascriptInterface(this, StringDecoder.decode(""))

        //加载网页
        binding.webView.loadUrl(StringDecoder.decode(""))

        showBanner()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Each resume logs one page event, using the same value as both the event name and the
        // map's key and value.
        TractEventObject.tractEventMap(
            EventType.PAGE_DATI_TAP.value,
            mapOf(EventType.PAGE_DATI_TAP.value to EventType.PAGE_DATI_TAP.value)
        )
        binding.webView.onResume()
    }

    /**
     * WebView invokes interface methods on its own JavaScript thread, not the main thread.
     */
    @JavascriptInterface
    fun setBILog(json: String) {
        //这个json 是埋点的参数
        TractEventObject.tractEventMap(json, mapOf(json to json))
        LogUtil.debug(StringDecoder.decode("") + json, javaClass.simpleName)
    }


    @JavascriptInterface
    fun changeScene(scene: String) {
        //广告场景
        LogUtil.debug(StringDecoder.decode("") + scene, javaClass.simpleName)
    }

    /**
     * Opens the given URL in a separate WebAdsActivity; requireContext throws if the page calls
     * this after the fragment has been detached.
     */
    @JavascriptInterface
    fun showNewWebUrl(url: String) {
        WebAdsActivity.start(requireContext(), url)
        LogUtil.debug(StringDecoder.decode("") + url, javaClass.simpleName)

    }

    @JavascriptInterface
    fun hideBanner() {
        //页面调用，无需处理
    }


    @JavascriptInterface
    fun showBanner() {
        //页面调用，无需处理
    }

    @JavascriptInterface
    fun showRewardAd() {
        LogUtil.debug(StringDecoder.decode(""), javaClass.simpleName)
        // If the fragment has no activity, the request is dropped; otherwise the ad runnable is
        // posted to the UI thread, because this call arrives on the WebView's JavaScript thread.
        activity?.let {
            ThreadHelper.runOnUiThread(
                RewardAdRunnable(
                    it, this
                )
            )
        }
    }

}
