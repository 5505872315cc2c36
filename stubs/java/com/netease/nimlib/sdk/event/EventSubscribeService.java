// Stand-in for the NetEase IM SDK (not served by Maven Central): subscriptions to other accounts' events (online state).
package com.netease.nimlib.sdk.event;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.event.model.EventSubscribeRequest;

import java.util.List;

public interface EventSubscribeService {
    /**
     * The result lists the publishers whose subscription failed.
     */
    InvocationFuture<List<String>> subscribeEvent(EventSubscribeRequest request);

    InvocationFuture<Void> unSubscribeEvent(EventSubscribeRequest request);
}
