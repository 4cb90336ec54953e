/*
 * Tests a child range against a parent range with a bitmask of accepted comparison outcomes. Bits
 * 0–3 compare childStart with parentStart, bits 4–7 childStart with parentEnd, bits 8–11 childEnd
 * with parentStart, and bits 12–15 childEnd with parentEnd. A group with no bits set is skipped,
 * and matches returns false at the first checked pair whose outcome bit is absent.
 */
package unnamed;

public final class PositionFlags
{
  public int flags;
  public int parentStart;
  public int parentEnd;
  public int childStart;
  public int childEnd;
  
  // Each 4-bit group of flags lists the accepted comparison results: 1 = greater, 2 = equal, 4 = less.
  public final boolean matches()
  {
    int flags = this.flags;
    int i = 2;
    if ((flags & 0x7) != 0)
    {
      int childStart = this.childStart;
      int parentStart = this.parentStart;
      if (((childStart > parentStart ? 1 : childStart == parentStart ? 2 : 4) & flags) == 0) {
        return false;
      }
    }
    if ((flags & 0x70) != 0)
    {
      int childStart = this.childStart;
      int parentEnd = this.parentEnd;
      if (((childStart > parentEnd ? 1 : childStart == parentEnd ? 2 : 4) << 4 & flags) == 0) {
        return false;
      }
    }
    if ((flags & 0x700) != 0)
    {
      int childEnd = this.childEnd;
      int parentStart = this.parentStart;
      if (((childEnd > parentStart ? 1 : childEnd == parentStart ? 2 : 4) << 8 & flags) == 0) {
        return false;
      }
    }
    if ((flags & 0x7000) != 0)
    {
      int childEnd = this.childEnd;
      int parentEnd = this.parentEnd;
      // i starts at 2 (equal) and changes only when the ends differ; for example, flags 0x2000
      // with both ends at 10 passes, but childEnd 9 makes i 4, and 0x4000 & 0x2000 is 0, so the
      // method returns false.
      if (childEnd > parentEnd) {
        i = 1;
      } else if (childEnd != parentEnd) {
        i = 4;
      }
      if ((i << 12 & flags) == 0) {
        return false;
      }
    }
    return true;
  }
}
