/*
 * Request value for an HTTP GET to one URL, passed to the base as method "GET" with a null second
 * argument.
 */
package unnamed;

public final class GetRequest extends RequestBase {
   public final String url;

   public GetRequest(String url) {
      super("GET", null);
      this.url = url;
   }

   @Override
   public final String getUrl() {
      return this.url;
   }

   @Override
   public final boolean equals(Object other) {
      // Only the URL decides equality, hash and text form, so two requests for the same URL are
      // equal.
      if (this != other) {
         if (other instanceof GetRequest) {
            GetRequest request = (GetRequest) other;
            if (this.url.equals(request.url)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return this.url.hashCode();
   }

   @Override
   public final String toString() {
      return StringAppends.finish(new StringBuilder("Get(url="), this.url, ')');
   }
}
