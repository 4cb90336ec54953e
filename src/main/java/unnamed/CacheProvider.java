/*
 * Builds one object from a CoreManager's context each time provide() is called, choosing which
 * class by the byte kind fixed at construction; every call constructs a fresh instance.
 */
package unnamed;

import java.io.File;

public final class CacheProvider
  implements Provider
{
  public final byte kind;
  public final CoreManager core;
  
  public CacheProvider(CoreManager coreManager, byte paramByte)
  {
    kind = paramByte;
    core = coreManager;
  }
  
  @Override
  public final Object provide()
  {
    byte kind = this.kind;
    CoreManager core = this.core;
    switch (kind)
    {
    // Kinds 0 and 1 both use the "cache" directory under the app data dir, and any kind outside 0
    // to 3 falls through to CallNotifier.
    case 0: 
      return new TmsApiClient(new File(core.context.getDataDir(), "cache"));
    case 1: 
      return new DiskCache(new File(core.context.getDataDir(), "cache"));
    case 2: 
      return new ContactStore(core.context);
    case 3: 
      return new CardStore(core.context);
    default: 
      return new CallNotifier(core.context);
    }
  }
}
