/*
 * Holds a points row and its three text views as fixed references set once by the constructor,
 * which does no lookup or null check, so callers must pass views already found.
 */
package app.binding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * One row of the points history (integar_item_layout).
 */
public final class IntegralItemBinding {
    public final LinearLayoutCompat root;
    public final AppCompatTextView channel;
    public final AppCompatTextView datas;
    public final AppCompatTextView quantify;

    public IntegralItemBinding(LinearLayoutCompat root, AppCompatTextView channel, AppCompatTextView datas,
            AppCompatTextView quantify) {
        this.root = root;
        this.channel = channel;
        this.datas = datas;
        this.quantify = quantify;
    }
}
