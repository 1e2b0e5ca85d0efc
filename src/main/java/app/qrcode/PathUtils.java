package app.qrcode;

/**
 * Path building for ResourceUpdater.
 */
public final class PathUtils {

    // Appends both parts to the builder and returns the whole text
    public static String join(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
