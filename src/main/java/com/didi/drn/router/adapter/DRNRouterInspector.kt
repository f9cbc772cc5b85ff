/*
 * Turns a DRN link into a launch of the DRN container. Http(s) links must carry drn=1 and start
 * the default container Activity directly, while scheme links are handed to DRouter. Both paths
 * parse the query into a map, build a serializable DRNInstanceConfig from it, and copy the decoded
 * parameters plus that config into a Bundle. They can also register a business delegate under a
 * generated key that travels in the Bundle. buildAndroidBundle does the same preparation but
 * returns the Bundle instead of starting anything, and every call given a delegate registers a new
 * key in DelegateRegistry.
 */
package com.didi.drn.router.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import com.didi.drn.business.delegate.DRNBusinessDelegate
import com.didi.drn.business.delegate.DelegateRegistry
import com.didi.drn.core.DRNInstanceConfig
import com.didi.drn.util.DRNLog
import com.didi.drn.util.UrlUtils
import com.didi.drouter.api.DRouter
import com.didi.drouter.router.Result
import com.didi.drouter.router.RouterCallback
import java.io.Serializable
import java.util.concurrent.atomic.AtomicLong

/**
 * 加载drn页面
 */
object DRNRouterInspector {

    /**
     * Shared by all callers; the atomic increment keeps delegate keys distinct across threads and
     * within the same elapsedRealtime millisecond.
     */
    private val keyCounter = AtomicLong(1)

    /**
     * 使用一段link去启动drn页面，使用bundle封装参数
     * 需要容错处理缺参情况，不一定是完整的url，也可能是一个路由协议，需要考虑兼容
     */
    @JvmStatic
    fun routeToDRNPageWithURL(context: Context, url: String, delegate: DRNBusinessDelegate? = null): Boolean {
        DRNLog.d("routeToDRNPageWithURL url is $url")
        if (UrlUtils.isHttpUrl(url)) {
            val uri = UrlUtils.parseUri(url);
            val params = UrlUtils.parseQuery(uri.query).toMutableMap()
            // Only http links whose drn value is exactly "1" are DRN pages; a link with drn=0 or
            // no drn parameter returns false and starts nothing.
            if (!params.containsKey(Const.DRN) || params[Const.DRN] !="1" ) {
                DRNLog.d("routeToDRNPageWithURL url is not drn link...")
                return false
            }
            // The whole link replaces any drnURLs value, so buildDRNConfig takes urls and the
            // offline check from this link itself.
            params[Const.URLS_PARAM] = url
            val config =
                    buildDRNConfig(params)
            val bundle = buildBundleParams(params, config)
            // Written after buildBundleParams, so it overrides any drnUrl value copied from the
            // query.
            bundle.putString(Const.URL_PARAM, url)
            delegate?.let {
                // Only the key goes into the Bundle while the delegate stays in DelegateRegistry;
                // writing it here replaces any value buildBundleParams took from drnDelegate.
                val key = generateDelegateKey()
                DelegateRegistry.INSTANCE.register(key, it)
                bundle.putString(Const.CONTAINER_DELEGATE_KEY, key)
            }
            val intent = Intent()
            // Class.forName throws ClassNotFoundException if the container class cannot be loaded;
            // it is not caught here.
            intent.setClass(context,Class.forName(Const.DEFAULT_CONTAINER))
            intent.putExtras(bundle)
            // Starting an Activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.flags= Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
            DRNLog.d("routeToDRNPageWithURL goto drn activity ...")
            return true
        } else if (UrlUtils.isSchemeUrl(url)) {
            val uri = UrlUtils.parseUri(url);
            // Scheme links skip the drn=1 check and keep drnURLs from the query, so offline
            // support depends on that value or on drnPage plus drnBundle.
            val params = UrlUtils.parseQuery(uri.query)
            val config =
                buildDRNConfig(params)
            val bundle = buildBundleParams(params, config)
            bundle.putString(Const.URL_PARAM, url)
            delegate?.let {
                val key = generateDelegateKey()
                DelegateRegistry.INSTANCE.register(key, it)
                bundle.putString(Const.CONTAINER_DELEGATE_KEY, key)
            }
            val call: RouterCallback =
                object : RouterCallback {
                        override fun onResult(rs: Result) {
                            DRNLog.d("DRouter jump result is " + rs.data)
                        }
                }
            // DRouter resolves the route from the link itself; the callback only logs, and the
            // method returns true whatever result it reports.
            DRouter.build(url)
                .with(bundle)
                .start(context, call)
            return true
        }else{
            DRNLog.d("url is not drn link ！！！")
            return false
        }

    }

    /**
     * 这个方法只是用于去构造 drn 路由协议的入参
     * Android 外部使用的时候需要返会每次都重新构造一个
     */
    @JvmStatic
    fun buildAndroidBundle(url: String, delegate: DRNBusinessDelegate? = null): Bundle? {
        DRNLog.d("buildAndroidBundle url is ${url}")

        if (UrlUtils.isHttpUrl(url)) {
            val uri = UrlUtils.parseUri(url);
            val params = UrlUtils.parseQuery(uri.query).toMutableMap()
            // Uses the same drn=1 gate as routeToDRNPageWithURL and returns null on failure
            // instead of false.
            if (!params.containsKey(Const.DRN) || params[Const.DRN] !="1" ) {
                DRNLog.d("url is not drn link ！！！")
                return null
            }
            params[Const.URLS_PARAM]=url
            val bundle: Bundle?
            //构造config
            val config =
                buildDRNConfig(params)
            bundle=buildBundleParams(params, config)
            bundle.putString(Const.URL_PARAM, url)
            delegate?.let {
                val key = generateDelegateKey()
                DelegateRegistry.INSTANCE.register(key, it)
                bundle.putString(Const.CONTAINER_DELEGATE_KEY, key)
            }
            DRNLog.d("buildAndroidBundle is suc ")
            return bundle
        } else if (UrlUtils.isSchemeUrl(url)) {
            val uri = UrlUtils.parseUri(url);
            val params = UrlUtils.parseQuery(uri.query)
            val bundle: Bundle?
            //构造config
            val config =
                buildDRNConfig(params)
            bundle=buildBundleParams(params, config)
            bundle.putString(Const.URL_PARAM, url)
            delegate?.let {
                val key = generateDelegateKey()
                DelegateRegistry.INSTANCE.register(key, it)
                bundle.putString(Const.CONTAINER_DELEGATE_KEY, key)
            }
            return bundle
        } else{
            DRNLog.d("url is not drn link ！！！")
            return null
        }
    }

    //构造instance config
    private fun buildDRNConfig(params: Map<String, String> ): DRNInstanceConfig {
        var urls: List<String> = emptyList()
        val defaultConfig = DRNInstanceConfig.Defaults
        val builder = DRNInstanceConfig.Builder()

        var page = ""
        // Page and bundle names go into the builder decoded, while the raw values are kept for the
        // emptiness test below.
        if (params.containsKey(Const.PAGE_PARAM)) {
            page = params[Const.PAGE_PARAM] ?: ""
            builder.page(UrlUtils.decode(page))
        }
        var bundle = ""
        if (params.containsKey(Const.BUNDLE_PARAM)) {
            bundle = params[Const.BUNDLE_PARAM] ?: ""
            builder.bundle(UrlUtils.decode(bundle))
        }
        if (params.containsKey(Const.URLS_PARAM)) {
            val urlString = params[Const.URLS_PARAM] ?: ""
            // Splits a comma-separated list, so "a,b" becomes [decode("a"), decode("b")]; an empty
            // value gives [""], whose first entry fails the offline check.
            urls = urlString.split(',').map { UrlUtils.decode(it) }
            builder.urls(urls)
        }
        //目前判定规则是使用 page & bundle 或者判定dev模式
        if((urls.isNotEmpty() && checkUrlIsSupportOffline(urls[0]))
            ||(urls.isEmpty() && bundle.isNotEmpty() && page.isNotEmpty())) {
            builder.supportOffline(true)
        }
        var newBundle = false
        if (params.containsKey(Const.NEW_BUNDLE_MANAGER_PARAM)) {
            // Any other value, or a missing one, leaves newBundle false.
            newBundle = (params[Const.NEW_BUNDLE_MANAGER_PARAM] ?: "") == "1"
        }
        val config = builder.build()
        // Set on the built config rather than through the builder.
        config.isNewBundleManager = newBundle
        return config
    }

    private fun buildBundleParams(
        params: Map<String, String>,
        config: DRNInstanceConfig
    ): Bundle {
        val bundle = Bundle()
        // The cast fails at runtime unless DRNInstanceConfig implements Serializable.
        bundle.putSerializable(Const.INSTANCE_CONFIG_KEY, config as Serializable)
        // Every query parameter, including drn and drnURLs, is copied decoded under its own name.
        for ((k, v) in params) {
            bundle.putString(k, UrlUtils.decode(v))
        }
        // drnDelegate is also copied to CONTAINER_DELEGATE_KEY; a delegate passed to the public
        // methods overwrites this value afterwards.
        if (params.containsKey(Const.DELEGATE_PARAM)) {
            val delegate = params[Const.DELEGATE_PARAM]
            delegate?.let {
                bundle.putString(
                    Const.CONTAINER_DELEGATE_KEY,
                    UrlUtils.decode(it)
                )
            }
        }
        return bundle
    }

    //只有传入了urls参数才可以去判定是否是dev模版还是线上模式
    private fun checkUrlIsSupportOffline(url:String?):Boolean {
        // Any parse exception is logged and treated as not offline.
        try {
            if (url.isNullOrEmpty()) {
                return false
            }
            val uri = Uri.parse(url)
            // A fake scheme always counts as offline.
            if ("fake" == uri.scheme) {
                return true
            }
            if (("http" == uri.scheme || "https" == uri.scheme) && "/dev" != uri.path)  {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            DRNLog.d("checkUrlIsSupportOffline is error,msg is ${e.message}")
        }
        return false
    }

    /**
     * Produces keys of the form "<elapsedRealtime ms>-<counter>", for example "123456-2"; the
     * counter starts at 1 and is incremented before use, so the first key ends in -2.
     */
    private fun generateDelegateKey(): String {
        // 启动时间 + 自增序号
        return "${SystemClock.elapsedRealtime()}-${keyCounter.incrementAndGet()}"
    }

}
