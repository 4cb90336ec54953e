/*
 * Immutable value holding an installation token with its expiration and creation timestamps;
 * equality, hashing and the text form all use the three fields.
 */
package unnamed;

public final class InstallationTokenResult
{
    public final String token;
    public final long tokenExpirationTimestamp;
    public final long tokenCreationTimestamp;

    /**
     * Arguments come in the order expiration, token, creation, unlike the field order, so callers
     * must not swap the two long timestamps.
     */
    public InstallationTokenResult(long tokenExpirationTimestamp, String token, long tokenCreationTimestamp)
    {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.tokenCreationTimestamp = tokenCreationTimestamp;
    }

    /**
     * Equal only to another InstallationTokenResult with the same token text and both timestamps;
     * token must not be null because its equals is called.
     */
    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        else
        {
            boolean result;
            if (obj instanceof InstallationTokenResult)
            {
                InstallationTokenResult tokenResult = (InstallationTokenResult)obj;
                if (this.token.equals(tokenResult.token) && this.tokenExpirationTimestamp == tokenResult.tokenExpirationTimestamp && this.tokenCreationTimestamp == tokenResult.tokenCreationTimestamp)
                {
                    result = true;
                    return result;
                }
            }

            result = false;
            return result;
        }
    }

    /**
     * Folds each long to an int by XORing its high and low 32 bits, then mixes the parts with the
     * multiplier 1000003, letting int overflow wrap. Example: an expiration of 5 folds to 5 ^ 0 =
     * 5. A null token makes this throw.
     */
    @Override
    public final int hashCode()
    {
        int tokenHash = this.token.hashCode();
        long expiration = this.tokenExpirationTimestamp;
        long creation = this.tokenCreationTimestamp;
        return ((tokenHash ^ 1000003) * 1000003 ^ (int)(expiration ^ expiration >>> 32)) * 1000003 ^ (int)(creation ^ creation >>> 32);
    }

    @Override
    public final String toString()
    {
        String token = this.token;
        long expiration = this.tokenExpirationTimestamp;
        long creation = this.tokenCreationTimestamp;
        return (new StringBuilder()).append("InstallationTokenResult{token=").append(token).append(", tokenExpirationTimestamp=").append(expiration).append(", tokenCreationTimestamp=").append(creation).append("}").toString();
    }
}
