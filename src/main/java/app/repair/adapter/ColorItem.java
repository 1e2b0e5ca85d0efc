package app.repair.adapter;

/**
 * One colour swatch of ColorAdapter. position is the swatch's index in its list; a tap selects
 * the item whose position matches.
 */
public class ColorItem {
    public int color;
    public boolean selected;
    public int position;
}
