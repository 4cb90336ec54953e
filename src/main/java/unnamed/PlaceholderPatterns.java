package unnamed;

import java.util.regex.Pattern;

/**
 * Abstract, so it has no instances. It only exposes ZERO and the static block.
 */
public abstract class PlaceholderPatterns {
    public static final int ZERO = 0;

    static {
        // The compiled pattern is not kept.
        Pattern.compile("\\$\\{(.*?)\\}");
    }
}
