/*
 * Builds lazy holders for the lenient and strict codec factories; only the strict one is kept.
 */
package unnamed;

public abstract class CodecRegistry
{

    public static final LazyValue STRICT_CODEC;

    static 
    {
        new LazyValue(CodecFactories.LENIENT);
        STRICT_CODEC = new LazyValue(CodecFactories.STRICT);
    }
}
