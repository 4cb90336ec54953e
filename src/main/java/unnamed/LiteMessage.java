/*
 * Base of generated messages: subclasses answer dynamicMethod, and a static cache holds one
 * default instance per message class, fetched by reflection on first use.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A generated lite message; dynamicMethod(n) runs the type's generated operation n. */
public abstract class LiteMessage implements BaseMessage {
    /**
     * Shared by every message class and keyed by the class; the concurrent map allows lookups from
     * several threads.
     */
    private static final Map<Class<?>, LiteMessage> defaults = new ConcurrentHashMap<>();
    public UnknownFields unknownFields = new UnknownFields(0, new int[0], new Object[0], false);

    public abstract Object dynamicMethod(int method);

    public LiteMessage newMutableInstance() {
        // The cast throws if dynamicMethod(4) returns something other than a LiteMessage.
        return (LiteMessage) dynamicMethod(4);
    }

    /** The type's default instance, taken once from its static getDefaultInstance(). */
    public static LiteMessage getDefaultInstance(Class<? extends LiteMessage> type) {
        LiteMessage instance = defaults.get(type);
        if (instance == null) {
            try {
                // The static method is invoked with a null receiver. A missing or inaccessible
                // method becomes IllegalStateException, and a result of another type fails the
                // cast.
                instance = type.cast(type.getMethod("getDefaultInstance").invoke(null));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No default instance for " + type.getName(), e);
            }
            defaults.put(type, instance);
        }
        return instance;
    }
}
