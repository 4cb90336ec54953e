/*
 * State only, with no methods; callers keep these fields consistent.
 */
package unnamed;

/** A layout widget: d and e its horizontal and vertical runs, f0 its visibility, X and Y its position. */
public class jo {
    public zs1 d;
    public zs1 e;
    public int f0;
    public int X;
    public int Y;
}
