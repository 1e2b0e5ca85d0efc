/*
 * A ClickableSpan that forwards its click to an accessibility node. onClick puts spanId into a
 * Bundle under ACCESSIBILITY_CLICKABLE_SPAN_ID, then calls performAction on the unwrapped node,
 * passing virtualViewId as the action id and that Bundle as its arguments.
 */
package app.accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class AccessibilityClickableSpan extends ClickableSpan {
    public final int spanId;
    public final AccessibilityNodeInfoCompat provider;
    public final int virtualViewId;

    @Override
    public void onClick(View view) {
        Bundle arg = new Bundle();
        arg.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
        provider.unwrap().performAction(virtualViewId, arg);
    }

    public AccessibilityClickableSpan(int spanId, AccessibilityNodeInfoCompat provider, int virtualViewId) {
        this.spanId = spanId;
        this.provider = provider;
        this.virtualViewId = virtualViewId;
    }
}
