package oracle.cloud.mobile.core.util;

import android.net.Uri;

/**
 * String helpers shared by the SDK.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /**
     * Whether the text is null or empty.
     *
     * @param text the text
     * @return true when null or empty
     */
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /**
     * Whether both are null or both hold the same text.
     *
     * @param first  the first text
     * @param second the second text
     * @return true when equal
     */
    public static boolean isEqual(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * Percent-encodes the text for use as one URL path segment.
     *
     * @param text the text, not null
     * @return the encoded text
     */
    public static String encode(String text) {
        return Uri.encode(text);
    }

    /**
     * Makes a user id safe as part of a file name: it holds no path separator afterwards, and
     * distinct ids stay distinct.
     *
     * @param text the user id, not null
     * @return the safe form
     */
    public static String sanitize(String text) {
        return encode(text);
    }
}
