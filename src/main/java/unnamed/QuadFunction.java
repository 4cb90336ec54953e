/*
 * A Kotlin function type that takes four arguments of any type and returns an Object.
 */
package unnamed;

import kotlin.Function;

public interface QuadFunction extends Function {
   Object invoke(Object p1, Object p2, Object p3, Object p4);
}
