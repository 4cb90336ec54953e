/*
 * Classifies LifecycleObserver classes by how their lifecycle events are dispatched and caches the
 * answer per class. resolveAdapterType returns 2 when it finds generated adapter constructors,
 * either a class named after the observer with a _LifecycleAdapter suffix or those merged from its
 * supertypes, and stores them in adapterMap. Otherwise it returns 1, which includes classes with
 * OnLifecycleEvent methods, whose info goes to ClassInfo. instantiateAdapter then builds an
 * adapter for a given observer from one of the cached constructors.
 */
package unnamed;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public abstract class LifecycleAdapterRegistry {

    /**
     * Maps each class to its resolved type, 1 or 2, so repeat lookups and recursive supertype
     * calls are answered from the cache.
     */
    public static final HashMap typeCache = new HashMap();
    /**
     * Maps each type-2 class to its list of adapter constructors: a single entry for a class with
     * its own adapter, or the concatenated lists of its supertypes.
     */
    public static final HashMap adapterMap = new HashMap();

    /**
     * Every reflective failure, including an exception thrown inside the adapter's constructor, is
     * wrapped in a RuntimeException.
     */
    public static GeneratedAdapter instantiateAdapter(Constructor constructor, LifecycleObserver observer) {
        try {
            return (GeneratedAdapter) constructor.newInstance(observer);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e2) {
            throw new RuntimeException(e2);
        } catch (InvocationTargetException e3) {
            throw new RuntimeException(e3);
        }
    }

    public static int resolveAdapterType(Class cls) {
        HashMap hashMap = typeCache;
        Integer num = (Integer) hashMap.get(cls);
        if (num != null) {
            return num;
        }
        String canonicalName = cls.getCanonicalName();
        int i = 1;
        // Classes without a canonical name, such as anonymous or local classes, get type 1 without
        // any lookup.
        if (canonicalName != null) {
            List list = null;
            AccessibleObject declaredConstructor;
            try {
                Package pkg = cls.getPackage();
                String className = cls.getCanonicalName();
                String packageName;
                if (pkg != null) {
                    packageName = pkg.getName();
                } else {
                    packageName = "";
                }
                packageName.getClass();
                if (packageName.length() != 0) {
                    className.getClass();
                    // Strips the package and its dot, then replaces nested-class dots. For
                    // com.app.Outer.Inner in package com.app this gives
                    // Outer_Inner_LifecycleAdapter, loaded as
                    // com.app.Outer_Inner_LifecycleAdapter.
                    className = className.substring(packageName.length() + 1);
                }
                className.getClass();
                String adapterName = className.replace(".", "_").concat("_LifecycleAdapter");
                // The adapter must declare a constructor taking the observer class. A missing
                // adapter class just means no adapter, but an adapter class without that
                // constructor is a hard error.
                declaredConstructor = Class.forName(packageName.length() != 0 ? packageName + "." + adapterName : adapterName).getDeclaredConstructor(cls);
                // Makes a non-public adapter constructor callable.
                if (!declaredConstructor.isAccessible()) {
                    declaredConstructor.setAccessible(true);
                }
            } catch (ClassNotFoundException e) {
                declaredConstructor = null;
            } catch (NoSuchMethodException e2) {
                throw new RuntimeException(e2);
            }
            HashMap adapters = adapterMap;
            if (declaredConstructor != null) {
                adapters.put(cls, CollectionUtil.listOf(declaredConstructor));
                i = 2;
            } else {
                ClassInfo classInfo = ClassInfo.instance;
                HashMap hashMap2 = classInfo.hasLifecycleMethods;
                Boolean bool = (Boolean) hashMap2.get(cls);
                boolean z;
                // Declared methods are scanned until the first OnLifecycleEvent annotation, at
                // which point ClassInfo.createInfo is called. A class with none is cached there as
                // false.
                if (bool == null) {
                    Method[] declaredMethods;
                    try {
                        declaredMethods = cls.getDeclaredMethods();
                    } catch (NoClassDefFoundError e) {
                        // Reflection fails for the whole class if any method signature references
                        // a class missing at runtime, so the error is rethrown with guidance.
                        throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.", e);
                    }
                    int length2 = declaredMethods.length;
                    int i2 = 0;
                    while (true) {
                        if (i2 >= length2) {
                            hashMap2.put(cls, Boolean.FALSE);
                            z = false;
                            break;
                        }
                        if (((OnLifecycleEvent) declaredMethods[i2].getAnnotation(OnLifecycleEvent.class)) != null) {
                            classInfo.createInfo(cls, declaredMethods);
                            z = true;
                            break;
                        }
                        i2++;
                    }
                } else {
                    z = bool.booleanValue();
                }
                // Without annotated methods, the class inherits adapters. The superclass and each
                // observer interface are resolved recursively, and if any of them is type 1 the
                // class is type 1 too; otherwise their constructor lists are concatenated.
                if (!z) {
                    Class superclass = cls.getSuperclass();
                    if (superclass != null && LifecycleObserver.class.isAssignableFrom(superclass)) {
                        if (resolveAdapterType(superclass) == 1) {
                            hashMap.put(cls, Integer.valueOf(i));
                            return i;
                        }
                        Object obj = adapters.get(superclass);
                        // A supertype resolved as type 2 always has an adapterMap entry, because
                        // both type-2 paths store the list before setting the type.
                        obj.getClass();
                        list = new ArrayList((Collection) obj);
                    }
                    Class[] interfaces = cls.getInterfaces();
                    interfaces.getClass();
                    for (Class cls3 : interfaces) {
                        if (cls3 != null && LifecycleObserver.class.isAssignableFrom(cls3)) {
                            if (resolveAdapterType(cls3) == 1) {
                                hashMap.put(cls, Integer.valueOf(i));
                                return i;
                            }
                            if (list == null) {
                                list = new ArrayList();
                            }
                            Object obj2 = adapters.get(cls3);
                            obj2.getClass();
                            list.addAll((Collection) obj2);
                        }
                    }
                    // When no supertype is an observer, list stays null and the class ends as type
                    // 1.
                    if (list != null) {
                        adapters.put(cls, list);
                        i = 2;
                    }
                }
            }
        }
        // Every path that returns caches its result, failed adapter lookups included, so each
        // class is classified once.
        hashMap.put(cls, Integer.valueOf(i));
        return i;
    }
}
