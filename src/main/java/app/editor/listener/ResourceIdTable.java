/*
 * Holds a static array of nineteen consecutive integer resource ids, each one greater than the
 * last.
 */
package app.editor.listener;

public final class ResourceIdTable
{
    // Consecutive resource ids
    public static final int[] resourceIds = new int[]{
            2130903799, 2130903800, 2130903801, 2130903802, 2130903803, 2130903804, 2130903805,
            2130903806, 2130903807, 2130903808, 2130903809, 2130903810, 2130903811, 2130903812, 2130903813, 2130903814,
            2130903815, 2130903816, 2130903817
    };
}
