package unnamed;

import java.util.HashMap;

/** Delayed start times of animations, by animation. */
public final class StartTimeMap extends HashMap<Object, Long> {
}
