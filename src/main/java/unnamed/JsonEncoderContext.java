/*
 * Recursive JSON writer over android.util.JsonWriter. add(Object) dispatches by runtime type:
 * plain values are written directly, BatchedRequest is wrapped as an object under logRequest, maps
 * become objects and iterables arrays by recursion; other classes go first to a value encoder that
 * converts them, then to an object encoder or the fallback, which fills an object by calling back
 * into add(name, value).
 */
package unnamed;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collections;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Writes a value as JSON: maps, lists, plain values, and objects through the configured encoders. */
public final class JsonEncoderContext {
    public final JsonWriter jsonWriter;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final Object fallbackEncoder;
    public final boolean ignoreNulls;

    public JsonEncoderContext(Writer writer, Map objectEncoders, Map valueEncoders, Object fallbackEncoder, boolean ignoreNulls) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNulls = ignoreNulls;
    }

    public JsonEncoderContext add(String name, Object value) throws IOException {
        // With ignoreNulls a null field is dropped with its name; a null array element or
        // top-level value is still written as null.
        if (value == null && ignoreNulls) return this;
        jsonWriter.name(name);
        return add(value);
    }

    public JsonEncoderContext add(Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
        } else if (value instanceof Number) {
            jsonWriter.value((Number) value);
        } else if (value instanceof Boolean) {
            jsonWriter.value((Boolean) value);
        } else if (value instanceof CharSequence || value instanceof Enum) {
            // Enums are written by toString, so an overridden toString changes the output.
            jsonWriter.value(value.toString());
        } else if (value instanceof BatchedRequest) {
            add(Collections.singletonMap("logRequest", ((BatchedRequest) value).logRequests));
        } else if (value instanceof Map) {
            jsonWriter.beginObject();
            // Keys go through String.valueOf, so a null key becomes "null".
            for (Object e : ((Map) value).entrySet()) add(String.valueOf(((Map.Entry) e).getKey()), ((Map.Entry) e).getValue());
            jsonWriter.endObject();
        } else if (value instanceof Iterable) {
            jsonWriter.beginArray();
            for (Object item : (Iterable) value) add(item);
            jsonWriter.endArray();
        } else if (valueEncoders.containsKey(value.getClass())) {
            // Lookup uses the exact class, so a subclass of a registered type does not match; the
            // converted value is dispatched again.
            add(((Function1) valueEncoders.get(value.getClass())).invoke(value));
        } else {
            // Object encoders also match on exact class; with neither one nor a fallback,
            // EncodingException is thrown before anything is written.
            Object encoder = objectEncoders.containsKey(value.getClass()) ? objectEncoders.get(value.getClass()) : fallbackEncoder;
            if (encoder == null) throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
            jsonWriter.beginObject();
            ((Function2) encoder).invoke(value, this);
            jsonWriter.endObject();
        }
        return this;
    }

    public void close() throws IOException {
        jsonWriter.flush();
    }
}
