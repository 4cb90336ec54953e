/*
 * Both outcomes use the same two arguments; ok tells how to read value.
 */
package unnamed;

/** Result of the HMS token fetch: (TRUE, token) or (FALSE, message). */
public interface TokenCallback {
    void onResult(Boolean ok, String value);
}
