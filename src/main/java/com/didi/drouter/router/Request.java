package com.didi.drouter.router;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/** One route request: the URL and the extras the target screen gets. */
public final class Request {
    private final String uri;
    private final Bundle extras = new Bundle();

    public Request(String uri) {
        this.uri = uri;
    }

    public Request with(Bundle bundle) {
        if (bundle != null) extras.putAll(bundle);
        return this;
    }

    /** Opens the app's screen that declares the URL; the callback gets the started intent, or null when none does. */
    public void start(Context context, RouterCallback callback) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(context.getPackageName()).putExtras(extras);
        ComponentName target = intent.resolveActivity(context.getPackageManager());
        if (target != null) {
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        if (callback != null) callback.onResult(new Result(target != null ? intent : null));
    }
}
