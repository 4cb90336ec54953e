package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Maps built from pairs, in pair order: R read-only use, S mutable. */
public final class kn0 {
    public static Map R(xy0... pairs) { return S(pairs); }

    public static Map S(xy0... pairs) {
        Map map = new LinkedHashMap();
        for (xy0 pair : pairs) map.put(pair.first, pair.second);
        return map;
    }
}
