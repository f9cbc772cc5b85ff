// Stand-in for the in-house RPC library's annotation package: the thread a callback runs on.
package com.didichuxing.foundation.rpc.annotation;

public enum ThreadType {
    MAIN,
    WORKER
}
