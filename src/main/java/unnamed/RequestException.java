package unnamed;

/**
 * Checked exception carrying an integer code, whose message prefixes the given text with "Request
 * ended with: ".
 */
public final class RequestException
  extends Exception
{
  public final int code;
  
  public RequestException(String paramString, int paramInt)
  {
    super("Request ended with: ".concat(paramString));
    code = paramInt;
  }
}
