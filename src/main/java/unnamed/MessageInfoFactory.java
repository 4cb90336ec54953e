/*
 * Reports whether it can describe a message class and, if it can, returns that class's
 * MessageInfo.
 */
package unnamed;

public interface MessageInfoFactory {
    boolean isSupported(Class messageClass);

    MessageInfo messageInfoFor(Class messageClass);
}
