/*
 * Looks up an object by ServiceKey through resolve.
 */
package unnamed;

/** Gives a component factory the instances of the components it depends on. */
public interface ComponentContainer {
    Object resolve(ServiceKey key);
}
