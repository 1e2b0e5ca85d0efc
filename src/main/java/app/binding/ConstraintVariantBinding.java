/*
 * Plain holder of two view references plus an int tag. Nothing here inflates or looks up views, so
 * whoever builds it supplies both views.
 */
package app.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

// ConstraintLayout 根布局与一个图标的绑定，type 区分所用的布局
public final class ConstraintVariantBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView icon;
    public final int type;

    /**
     * Each branch assigns both final fields because Java requires them to be set on every path
     * before the constructor returns.
     */
    public ConstraintVariantBinding(ConstraintLayout root, AppCompatImageView icon, int type) {
        this.type = type;
        // 各 type 的字段赋值相同
        if (type != 1) {
            if (type != 2) {
                this.root = root;
                this.icon = icon;
                return;
            }
            this.root = root;
            this.icon = icon;
            return;
        }
        this.root = root;
        this.icon = icon;
    }

    /**
     * Returns the same root for any type, including values other than 0 and 1.
     */
    public ConstraintLayout getRoot() {
        switch (type) {
            case 0 -> {
                return this.root;
            }

            case 1 -> {
                return this.root;
            }
        }
        return this.root;
    }
}
