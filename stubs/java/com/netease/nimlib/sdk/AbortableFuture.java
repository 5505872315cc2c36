// Stand-in for the NetEase IM SDK (not served by Maven Central): a pending result that could be aborted (the in-memory IM never is).
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}
