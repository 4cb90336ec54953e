/*
 * An abstract controller whose subclasses react through onToggle when it is switched on or off.
 */
package unnamed;

/** A controller that can be switched on and off. */
public abstract class BaseController {
    public abstract void onToggle(boolean enabled);
}
