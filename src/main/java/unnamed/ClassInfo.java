/*
 * Caches, per observer class, the methods annotated with OnLifecycleEvent and whether there are
 * any, so the reflection over a class need only run once.
 */
package unnamed;

import androidx.lifecycle.OnLifecycleEvent;
import java.lang.reflect.Method;
import java.util.HashMap;

/** Per observer class: whether it has annotated lifecycle methods, and those methods with their events. */
public final class ClassInfo {
    public static final ClassInfo instance = new ClassInfo();
    public final HashMap hasLifecycleMethods = new HashMap();
    public final HashMap callbackMap = new HashMap();

    public final HashMap createInfo(Class cls, Method[] methods) {
        HashMap handlers = new HashMap();
        for (Method method : methods) {
            OnLifecycleEvent annotation = method.getAnnotation(OnLifecycleEvent.class);
            if (annotation != null) {
                // Made accessible so that private annotated methods can be invoked later.
                method.setAccessible(true);
                handlers.put(method, annotation.value());
            }
        }
        callbackMap.put(cls, handlers);
        // A class with no annotated methods is still cached, here as false.
        hasLifecycleMethods.put(cls, !handlers.isEmpty());
        return handlers;
    }
}
