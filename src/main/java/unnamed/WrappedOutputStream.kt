/*
 * Delegates writes and flush to another stream while close does nothing, so the wrapped stream
 * must be closed by its owner.
 */
package unnamed

import java.io.OutputStream

/** Passes writes through to [out] but ignores close, so a serializer cannot close the file early. */
class WrappedOutputStream(private val out: OutputStream) : OutputStream() {
    override fun write(b: Int) = out.write(b)

    override fun write(b: ByteArray, off: Int, len: Int) = out.write(b, off, len)

    override fun flush() = out.flush()

    override fun close() {}
}
