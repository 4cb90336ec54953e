/*
 * One method that maps any input object to a ConverterResult.
 */
package unnamed;

public interface Converter {
    ConverterResult convert(Object input);
}
