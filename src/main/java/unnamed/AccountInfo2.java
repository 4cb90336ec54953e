/*
 * Holds the data for one SIP-style account: login, token, SIP credentials, status flags and
 * personal details. It can be built from a JSON object laid over an earlier instance, and getField
 * reads values back by the same JSON keys. getSipAddress and getDisplayName build user-facing text
 * from whichever fields are non-empty. toString shows the display field, the SIP address and the
 * state. equals and hashCode both use the same eighteen data fields, and state is the only field
 * that can be reassigned after construction.
 */
package unnamed;

import org.json.JSONObject;

public final class AccountInfo2 {
    public final String userName;
    public final String apiToken;
    public final AccountType type;
    public final String sipLogin;
    public final String sipPassword;
    public final String sipDomain;
    public final String display;
    public final int code;
    /**
     * Not final, unlike the other fields, so an existing instance's state can be replaced; equals,
     * hashCode and toString read its current value.
     */
    public AccountState state;
    public final RouteKind transport;
    public final boolean isDefault;
    public final boolean isActive;
    public final String firstName;
    public final String lastName;
    /**
     * Filled from the same constructor arguments as firstName and lastName, so each pair holds the
     * same references; equals and hashCode read only the camel-case pair.
     */
    public final String firstname, lastname;
    public final String patronymic;
    public final String nickname;
    public final String phone;
    public final String email;

    /**
     * Merges a JSON update over an earlier account: each lookup uses old's value as its default.
     * With old null the defaults are empty strings, 0, false, and code -1 for type, state and
     * transport, which the of and routeKindOf lookups then map. jo must not be null, since optInt
     * and optBoolean are called on it.
     */
    public AccountInfo2(JSONObject jo, AccountInfo2 old) {
        this(
                JsonUtils.optString(jo, "user_name", old == null || old.userName == null ? "" : old.userName),
                JsonUtils.optString(jo, "api_token", old == null || old.apiToken == null ? "" : old.apiToken),
                AccountType.of(jo.optInt("type", old != null && old.type != null ? old.type.value : -1)),
                JsonUtils.optString(jo, "sip_login", old == null || old.sipLogin == null ? "" : old.sipLogin),
                JsonUtils.optString(jo, "sip_password", old == null || old.sipPassword == null ? "" : old.sipPassword),
                JsonUtils.optString(jo, "sip_domain", old == null || old.sipDomain == null ? "" : old.sipDomain),
                JsonUtils.optString(jo, "display", old == null || old.display == null ? "" : old.display),
                jo.optInt("code", old != null ? old.code : 0),
                AccountState.of(jo.optInt("state", old != null && old.state != null ? old.state.value : -1)),
                Converters.routeKindOf(jo.optInt("transport", old != null && old.transport != null ? old.transport.value : -1)),
                jo.optBoolean("is_default", old != null ? old.isDefault : false),
                jo.optBoolean("is_active", old != null ? old.isActive : false),
                JsonUtils.optString(jo, "firstname", old == null || old.firstName == null ? "" : old.firstName),
                JsonUtils.optString(jo, "lastname", old == null || old.lastName == null ? "" : old.lastName),
                JsonUtils.optString(jo, "patronymic", old == null || old.patronymic == null ? "" : old.patronymic),
                JsonUtils.optString(jo, "nickname", old == null || old.nickname == null ? "" : old.nickname),
                JsonUtils.optString(jo, "phone", old == null || old.phone == null ? "" : old.phone),
                JsonUtils.optString(jo, "email", old == null || old.email == null ? "" : old.email)
        );
    }

    /**
     * Reads a field by its JSON key, mirroring the JSON constructor's key names. Text fields come
     * back as stored, type as its numeric value, state and transport through toString, and code
     * and the flags as decimal or true/false text. An unknown key returns null; for example "code"
     * on an account whose code is 7 gives "7".
     */
    public final String getField(String fieldName) {
        switch (fieldName) {
            case "user_name":
                return userName;
            case "api_token":
                return apiToken;
            case "type":
                return String.valueOf(type.value);
            case "sip_login":
                return sipLogin;
            case "sip_password":
                return sipPassword;
            case "sip_domain":
                return sipDomain;
            case "display":
                return display;
            case "code":
                return String.valueOf(code);
            case "state":
                return state.toString();
            case "transport":
                return transport.toString();
            case "is_default":
                return String.valueOf(isDefault);
            case "is_active":
                return String.valueOf(isActive);
            case "firstname":
                return firstName;
            case "lastname":
                return lastName;
            case "patronymic":
                return patronymic;
            case "nickname":
                return nickname;
            case "phone":
                return phone;
            case "email":
                return email;
            default:
                return null;
        }
    }

    /**
     * Builds user@domain: the user part is sipLogin, else userName when sipLogin is empty, else
     * phone. Unless both the user part and sipDomain are non-empty the result is "". Example:
     * sipLogin "", userName "u1", sipDomain "d1" gives "u1@d1"; with sipDomain "" it gives "".
     */
    public final String getSipAddress() {
        String sipUser = (sipLogin.length() != 0 ? sipLogin : userName);
        if (sipUser.length() == 0) {
            sipUser = phone;
        }
        String id = "";
        if (sipUser.length() > 0 && sipDomain.length() > 0) {
            id = sipUser + "@" + sipDomain;
        }
        return id;
    }

    /**
     * Returns the first non-empty of display, nickname and userName, and otherwise sipLogin even
     * when that is empty too, so the result can be "".
     */
    public final String getDisplayName() {
        String result;
        String name = (display.length() != 0 ? display : nickname);
        if (name.length() != 0) {
            result = name;
        } else {
            name = userName;
            result = name.length() != 0 ? name : sipLogin;
        }
        return result;
    }

    /**
     * Strings are compared through Equality.areEqual, and enums and primitives with ==; firstname
     * and lastname are skipped because they mirror firstName and lastName.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountInfo2)) {
            return false;
        }
        AccountInfo2 otherObj = (AccountInfo2) obj;
        if (!Equality.areEqual(this.userName, otherObj.userName)) {
            return false;
        }
        if (!Equality.areEqual(this.apiToken, otherObj.apiToken)) {
            return false;
        }
        if (this.type != otherObj.type) {
            return false;
        }
        if (!Equality.areEqual(this.sipLogin, otherObj.sipLogin)) {
            return false;
        }
        if (!Equality.areEqual(this.sipPassword, otherObj.sipPassword)) {
            return false;
        }
        if (!Equality.areEqual(this.sipDomain, otherObj.sipDomain)) {
            return false;
        }
        if (!Equality.areEqual(this.display, otherObj.display)) {
            return false;
        }
        if (this.code != otherObj.code) {
            return false;
        }
        if (this.state != otherObj.state) {
            return false;
        }
        if (this.transport != otherObj.transport) {
            return false;
        }
        if (this.isDefault != otherObj.isDefault) {
            return false;
        }
        if (this.isActive != otherObj.isActive) {
            return false;
        }
        if (!Equality.areEqual(this.firstName, otherObj.firstName)) {
            return false;
        }
        if (!Equality.areEqual(this.lastName, otherObj.lastName)) {
            return false;
        }
        if (!Equality.areEqual(this.patronymic, otherObj.patronymic)) {
            return false;
        }
        if (!Equality.areEqual(this.nickname, otherObj.nickname)) {
            return false;
        }
        if (!Equality.areEqual(this.phone, otherObj.phone)) {
            return false;
        }
        if (!Equality.areEqual(this.email, otherObj.email)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the same fields that equals compares, in the same order, with multiplier 31, so equal
     * accounts hash alike. userName, type, state, transport and email are dereferenced directly,
     * so a null in any of them throws NullPointerException here.
     */
    @Override
    public final int hashCode() {
        int result = StringHashing.combine(this.userName.hashCode() * 31, 31, this.apiToken);
        result = StringHashing.combine(StringHashing.combine(StringHashing.combine(StringHashing.combine((this.type.hashCode() + result) * 31, 31, this.sipLogin), 31, this.sipPassword), 31, this.sipDomain), 31, this.display);
        result = IntHashing.combine(this.code, result, 31);
        result = (this.state.hashCode() + result) * 31;
        result = (this.transport.hashCode() + result) * 31;
        result = (Boolean.hashCode(this.isDefault) + result) * 31;
        result = StringHashing.combine(StringHashing.combine(StringHashing.combine(StringHashing.combine(StringHashing.combine((Boolean.hashCode(this.isActive) + result) * 31, 31, this.firstName), 31, this.lastName), 31, this.patronymic), 31, this.nickname), 31, this.phone);
        return this.email.hashCode() + result;
    }

    /**
     * Puts the display text before the SIP address in angle brackets, or shows the address alone
     * when display is empty, then the state after ",reg=". Example: display "D" and address
     * "u1@d1" give text starting "AccountInfo{D <u1@d1>,reg=".
     */
    @Override
    public final String toString() {
        String completeName;
        if (this.display.length() == 0) {
            completeName = getSipAddress();
        } else {
            completeName = this.display + " <" + getSipAddress() + ">";
        }
        StringBuilder sb = new StringBuilder("AccountInfo{");
        sb.append(completeName);
        LogRoot root = LoggerRegistry.root;
        sb.append(",reg=");
        sb.append(this.state);
        sb.append('}');
        sb.append('}');
        String result = sb.toString();
        return result;
    }

    /**
     * Every other constructor delegates here. userName.getClass() makes a null userName throw
     * NullPointerException at once, while the other references are stored unchecked; fname and
     * lname fill both spellings of the name fields.
     */
    public AccountInfo2(String userName, String apiToken, AccountType type, String sipLogin, String sipPassword, String sipDomain, String display, int code, AccountState state, RouteKind transport, boolean isDefault, boolean isActive, String fname, String lname, String patronymic, String nick, String phone, String email) {
        userName.getClass();
        this.userName = userName;
        this.apiToken = apiToken;
        this.type = type;
        this.sipLogin = sipLogin;
        this.sipPassword = sipPassword;
        this.sipDomain = sipDomain;
        this.display = display;
        this.code = code;
        this.state = state;
        this.transport = transport;
        this.isDefault = isDefault;
        this.isActive = isActive;
        this.firstName = fname;
        this.lastName = lname;
        this.firstname = fname;
        this.lastname = lname;
        this.patronymic = patronymic;
        this.nickname = nick;
        this.phone = phone;
        this.email = email;
    }

    /**
     * Builds a placeholder whose other fields are empty, 0, false, Unknown or Udp. Bit 0 of i
     * chooses the user name: i = 1 or 3 gives "", and i = 0 or 2 keeps str.
     */
    public AccountInfo2(String str, int i) {
        this(
                (i & 1) != 0 ? "" : str,
                "",
                AccountType.Unknown,
                "",
                "",
                "",
                "",
                0,
                AccountState.Unknown,
                RouteKind.Udp,
                false,
                false,
                "",
                "",
                "",
                "",
                "",
                ""
        );
    }
}
