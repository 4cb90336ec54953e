/*
 * Each constant is a factory that builds a fresh UTF-8 decoder; a new one per call matters because
 * a decoder keeps state between uses.
 */
package unnamed;

import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function0;

/** Makers of the UTF-8 decoders: LENIENT replaces malformed input, STRICT reports it. */
public enum CodecFactories implements Function0<Object> {
    LENIENT(CodingErrorAction.REPLACE), STRICT(CodingErrorAction.REPORT);

    public final CodingErrorAction onError;

    CodecFactories(CodingErrorAction onError) {
        this.onError = onError;
    }

    @Override
    public Object invoke() {
        // Malformed and unmappable input both get the same action.
        return StandardCharsets.UTF_8.newDecoder().onMalformedInput(onError).onUnmappableCharacter(onError);
    }
}
