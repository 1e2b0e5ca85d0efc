/*
 * Plain holder of a FrameLayout root, one icon and an int tag, with both views supplied by the
 * caller.
 */
package app.binding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

// FrameLayout 根布局与一个图标的绑定，type 区分所用的布局
public final class FrameVariantBinding {
    public final FrameLayout root;
    public final AppCompatImageView icon;
    public final int type;

    /**
     * Both final fields must be assigned on each path, hence the repeated assignments.
     */
    public FrameVariantBinding(FrameLayout root, AppCompatImageView icon, int type) {
        this.type = type;
        // 各 type 的字段赋值相同
        if (type != 1) {
            this.root = root;
            this.icon = icon;
            return;
        }
        this.root = root;
        this.icon = icon;
    }

    /**
     * Returns root whatever value type holds.
     */
    public FrameLayout getRoot() {
        switch (type) {
            case 0 -> {
                return this.root;
            }
        }
        return this.root;
    }
}
