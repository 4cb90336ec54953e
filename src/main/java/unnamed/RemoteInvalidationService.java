/*
 * Binder interface whose DESCRIPTOR is built by turning each '$' in the given name into '.'.
 */
package unnamed;

import android.os.IInterface;

/** @noinspection ALL*/
public interface RemoteInvalidationService extends IInterface
{
    String DESCRIPTOR = ("androidx$room$IMultiInstanceInvalidationService").replace('$', '.');
}
