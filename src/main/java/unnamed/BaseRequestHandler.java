package unnamed;

/**
 * Supplies fixed zero and null arguments to ac0, so subclasses need no constructor arguments.
 */
public abstract class BaseRequestHandler extends ac0 implements xb0 {
    protected BaseRequestHandler() {
        super(0, null, null, null, 0);
    }
}
