/*
 * Two link modes: a default mode and a deep link mode.
 */
package unnamed;

/** @noinspection ALL*/
public enum LinkMode
{

    DEFAULT,
    DEEP_LINK;

    private LinkMode()
    {
    }
}
