/*
 * Receives either an exception or an InstallationResponse, answering each with a boolean.
 */
package unnamed;

public interface ErrorResultHandler {
   boolean onException(Exception e);

   boolean onResponse(InstallationResponse response);
}
