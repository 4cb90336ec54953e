/*
 * Describes one registrable component: the service keys it provides, the keys it depends on, two
 * flags, a factory and a set of published types. All three sets are wrapped read-only at
 * construction. create() builds a descriptor around an already existing instance.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ComponentDescriptor {
    public final Set dependencies;
    public final boolean eager;
    public final ResultCallback3 factory;
    public final boolean lazy;
    public final String name;
    public final Set provided;
    public final Set publishedTypes;

    /**
     * The two int arguments become booleans, and any nonzero value sets eager or lazy.
     */
    public ComponentDescriptor(String str, Set set, Set set2, int i, int i2, ResultCallback3 componentFactory, Set set3) {
        this.name = str;
        this.provided = Collections.unmodifiableSet(set);
        this.dependencies = Collections.unmodifiableSet(set2);
        this.eager = i != 0;
        this.lazy = i2 != 0;
        this.factory = componentFactory;
        this.publishedTypes = Collections.unmodifiableSet(set3);
    }

    public static ComponentBuilder builder(ServiceKey serviceKey) {
        return new ComponentBuilder(serviceKey);
    }

    public static ComponentDescriptor create(Object obj, Class cls, Class... clsArr) {
        HashSet hashSet = new HashSet();
        HashSet hashSet2 = new HashSet();
        HashSet hashSet3 = new HashSet();
        // The primary class key goes in first, then one key per extra interface; checkNotNull
        // rejects a null interface.
        hashSet.add(ServiceKey.of(cls));
        for (Class cls2 : clsArr) {
            com.google.android.gms.common.internal.Preconditions.checkNotNull(cls2, "Null interface");
            hashSet.add(ServiceKey.of(cls2));
        }
        // The provided keys are copied into a fresh set before wrapping. Dependencies and
        // published types stay empty, and both flags are false.
        return new ComponentDescriptor(null, new HashSet(hashSet), new HashSet(hashSet2), 0, 0, new InstanceFactory(obj, (byte) 1), hashSet3);
    }

    @Override
    public final String toString() {
        return "Component<" + Arrays.toString(this.provided.toArray()) + ">{" + (this.eager ? 1 : 0) + ", type=" + (this.lazy ? 1 : 0) + ", deps=" + Arrays.toString(this.dependencies.toArray()) + '}';
    }
}
