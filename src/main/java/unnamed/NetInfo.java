/*
 * Immutable value holder describing a network: a name, an internet flag, an IP string and a
 * transport list, with value-based equals, hashCode and toString. copy builds a new instance whose
 * network always comes from the source and whose other fields come from the arguments unless mask
 * bits say to keep the source's.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class NetInfo
{
  public final String network;
  public final boolean internet;
  public final String ip;
  public final List transport;
  
  public NetInfo(String paramString1, boolean paramBoolean, String paramString2, List paramList)
  {
    network = paramString1;
    internet = paramBoolean;
    ip = paramString2;
    transport = paramList;
  }
  
  /**
   * Mask bit 0x2 keeps source.internet, 0x4 keeps source.ip and 0x8 keeps source.transport; for
   * example, mask 0x6 with ip "x" keeps the source's flag and IP but takes the given list. Bit 0x1
   * is never read.
   */
  public static NetInfo copy(NetInfo source, boolean paramBoolean, String paramString, ArrayList paramArrayList, int mask)
  {
    List localList = paramArrayList;
    String localNetwork = source.network;
    if ((mask & 0x2) != 0) {
      paramBoolean = source.internet;
    }
    if ((mask & 0x4) != 0) {
      paramString = source.ip;
    }
    if ((mask & 0x8) != 0) {
      localList = source.transport;
    }
    return new NetInfo(localNetwork, paramBoolean, paramString, localList);
  }
  
  @Override
  public final boolean equals(Object paramObject)
  {
    if (this != paramObject)
    {
      if ((paramObject instanceof NetInfo))
      {
        NetInfo other = (NetInfo)paramObject;
        // network and ip are dereferenced directly, so both must be non-null on this instance;
        // only transport goes through EqualityUtils.areEqual.
        if ((network.equals(other.network)) && (internet == other.internet) && (ip.equals(other.ip)) && (EqualityUtils.areEqual(transport, other.transport))) {
          return true;
        }
      }
      return false;
    }
    return true;
  }
  
  @Override
  public final int hashCode()
  {
    // Fields are folded in the order network, internet, ip, transport with factor 31; transport's
    // own hashCode is called, so it must not be null here.
    int i = network.hashCode() * 31;
    int j = HashUtils.combine((Boolean.hashCode(internet) + i) * 31, 31, ip);
    return transport.hashCode() + j;
  }
  
  @Override
  public final String toString()
  {
    return "NetInfo{net:" + network + ",inet:" + internet + ",ip:" + ip + ",transport:" + transport + "}";
  }
}
