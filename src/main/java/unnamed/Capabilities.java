/*
 * Holds the server's feature switches and the lifetimes of the registration and login codes.
 */
package unnamed;

/** What the server allows this client (GET / "capabilities"); all off until the server says so. */
public final class Capabilities {
    public final boolean codeSourceFlag;
    public final boolean supportCall;
    public final boolean hasBalance;
    public final boolean cardTopUp;
    public final boolean syslog;
    public final int regCodeLifetime;
    public final int loginCodeLifetime;
    /** "email_optional": registration without an e-mail. */
    public boolean emailOptional;

    /**
     * Used before the server answers. Every switch is off and both code lifetimes are 180.
     */
    public Capabilities() { this(false, false, false, false, false, 180, 180); }

    public Capabilities(boolean smsAuthorization, boolean supportCall, boolean balanceRequest, boolean cardTopUp, boolean syslog, int regCodeLiveTime, int loginCodeLiveTime) {
        // The smsAuthorization argument is kept as codeSourceFlag, and the two LiveTime arguments
        // become the lifetimes.
        this.codeSourceFlag = smsAuthorization;
        this.supportCall = supportCall;
        this.hasBalance = balanceRequest;
        this.cardTopUp = cardTopUp;
        this.syslog = syslog;
        this.regCodeLifetime = regCodeLiveTime;
        this.loginCodeLifetime = loginCodeLiveTime;
    }
}
