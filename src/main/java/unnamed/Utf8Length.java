/*
 * Counts the bytes a string takes in UTF-8. At class load it also picks a MetadataReader variant:
 * 1 when Unsafe is available, the platform is little-endian and it is not Android, otherwise 0.
 */
package unnamed;

public abstract class Utf8Length {
    public static final MetadataReader utf8Impl;

    static {
        MetadataReader processor;
        if (Platform.unsafeAvailable && Platform.littleEndian &&
                !JvmCheck.isAndroid()) {
            processor = new MetadataReader((byte) 1);
        } else {
            processor = new MetadataReader((byte) 0);
        }
        utf8Impl = processor;
    }

    public static int utf8Length(String string) {
        int length = string.length();
        int extraBytes = 0;
        int i = 0;
        // skip the leading ASCII run, one byte per char
        while (i < length && string.charAt(i) < 128) {
            i++;
        }
        // Starts from one byte per char and adds extras. Below 2048, (127 - ch) >>> 31 adds 1
        // above 127, so 'é' (233) takes 2 bytes. From the first char at 2048 or above, the inner
        // loop finishes the string, adding 2 per such char or per surrogate pair, so a pair takes
        // 4 bytes.
        int utf8Length = length;
        while (i < length) {
            char ch = string.charAt(i);
            if (ch < 2048) {
                utf8Length += (127 - ch) >>> 31;
                i++;
                continue;
            }
            int fullLength = string.length();
            while (i < fullLength) {
                char tail = string.charAt(i);
                if (tail < 2048) {
                    extraBytes += (127 - tail) >>> 31;
                } else {
                    extraBytes += 2;
                    if (55296 <= tail && tail <= 57343) {
                        if (Character.codePointAt(string, i) < 65536) {
                            throw new UnpairedSurrogateException(i, fullLength);
                        }
                        i++;
                    }
                }
                i++;
            }
            utf8Length += extraBytes;
            break;
        }
        // A total past int range wraps negative and falls below length; the message adds 2^32 to
        // show the real count.
        if (utf8Length >= length) {
            return utf8Length;
        }
        throw new IllegalArgumentException("UTF-8 length does not fit in int: " + (utf8Length + 4294967296L));
    }
}
