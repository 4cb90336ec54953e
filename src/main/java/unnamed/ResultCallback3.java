/*
 * Callback that takes a ComponentContainer and returns an Object.
 */
package unnamed;

public interface ResultCallback3 {
    Object invoke(ComponentContainer viewModelLazy);
}
