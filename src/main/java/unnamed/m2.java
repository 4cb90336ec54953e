/*
 * One Function1 class serves several small lambdas, and invoke picks the behaviour from the kind
 * byte fixed at construction.
 */
package unnamed;

import android.util.Size;
import kotlin.jvm.functions.Function1;

/** Small lambdas: 21 detects dark mode for a dark system bar style (always dark); 28 formats a camera size. */
public class m2 implements Function1 {
    public final byte kind;

    public m2(byte kind) { this.kind = kind; }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 28: {
                Size size = (Size) arg;
                // For kind 28 a size 1920 wide and 1080 high gives the text 1920x1080.
                return size.getWidth() + "x" + size.getHeight();
            }
            // Every kind other than 28 returns TRUE and ignores the argument.
            default:
                return Boolean.TRUE;
        }
    }
}
