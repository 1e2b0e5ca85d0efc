/*
 * Stand-in for the crop callback of the crop view library com.isseiaoki.simplecropview, which no
 * registry here serves. Written from the app's callers: only what they use.
 */
package com.isseiaoki.simplecropview.callback;

import android.graphics.Bitmap;

public interface CropCallback extends Callback {
    void onSuccess(Bitmap cropped);
}
