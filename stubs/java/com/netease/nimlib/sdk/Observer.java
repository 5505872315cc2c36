// Stand-in for the NetEase IM SDK (not served by Maven Central): observer of the events the in-memory IM reports.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
