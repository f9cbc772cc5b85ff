package com.didi.mait.sdk.util;

import android.content.Context;
import android.net.Uri;

import com.didi.mait.sdk.bean.BundleConfig;

import java.io.File;

/** Resolves a bundle url (host = module name, path = file in the module) against the installed bundles. */
public class BundleUrlResolver {
    public static Uri resolveUri(String url) {
        return Uri.parse(url);
    }

    public static BundleConfig.Module findModule(BundleConfig config, String host) {
        if (config == null || config.modules == null) {
            return null;
        }
        for (BundleConfig.Module module : config.modules) {
            if (module != null && host.equals(module.moduleName)) {
                return module;
            }
        }
        return null;
    }

    /** The app's bundles for one environment: <files dir>/mait/<appId>/<env>. */
    public static String resolveBundleDir(Context context, String appId, int env) {
        return new File(context.getFilesDir(), "mait/" + appId + "/" + env).getAbsolutePath();
    }
}
