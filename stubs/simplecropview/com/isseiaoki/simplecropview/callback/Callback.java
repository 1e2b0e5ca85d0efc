/*
 * Stand-in for the callback interface of the crop view library com.isseiaoki.simplecropview,
 * which no registry here serves. Written from the app's callers: only what they use.
 */
package com.isseiaoki.simplecropview.callback;

public interface Callback {
    void onError(Throwable e);
}
