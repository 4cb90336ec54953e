package unnamed;

/** What a Converter produces. */
public interface ConverterResult {
}
