/*
 * Fields of a barrier: its side, whether gone widgets count, a margin, and the referenced widgets
 * with their count.
 */
package unnamed;

/** A barrier placed at the extreme side (barrierType 0 to 3) of its referenced widgets. */
public final class BarrierHelper extends jo {
    public int barrierType;
    public boolean allowsGoneWidget = true;
    public int margin;
    public jo[] widgets = new jo[4];
    public int widgetCount;
}
