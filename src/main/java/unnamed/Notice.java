/*
 * Holds one notification record and can render it as JSON with snake_case keys, as a short debug
 * string, and compare it by field values. createdAt and createDate are set from the same argument.
 * read and readAt are the only mutable fields, and both take part in equals and hashCode, so
 * changing them while the object sits in a hash-based collection changes its hash.
 */
package unnamed;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public final class Notice
{
  public final String uid;
  public final NoticeType type;
  public final String userId;
  public final Date createdAt, createDate;
  public final String title;
  public final String body;
  public final boolean sent;
  public boolean read;
  public Date readAt;
  
  public Notice(String paramString1, NoticeType paramType, String paramString2, Date paramDate1, String paramString3, String paramString4, boolean paramBoolean1, boolean paramBoolean2, Date paramDate2)
  {
    uid = paramString1;
    type = paramType;
    userId = paramString2;
    createdAt = createDate = paramDate1;
    title = paramString3;
    body = paramString4;
    sent = paramBoolean1;
    read = paramBoolean2;
    readAt = paramDate2;
  }
  
  public final JSONObject toJson()
    throws JSONException
  {
    JSONObject localJSONObject = new JSONObject();
    localJSONObject.put("uid", uid);
    // The type is written through its value field, not its enum name.
    localJSONObject.put("type", type.value);
    localJSONObject.put("user_id", userId);
    // Both dates go through CallNameFormatter.toJsonDate, and readAt reaches that helper even when
    // it is null.
    localJSONObject.put("create_dt", CallNameFormatter.toJsonDate(createdAt));
    localJSONObject.put("title", title);
    localJSONObject.put("body", body);
    localJSONObject.put("send", sent);
    localJSONObject.put("read", read);
    localJSONObject.put("read_dt", CallNameFormatter.toJsonDate(readAt));
    return localJSONObject;
  }
  
  @Override
  public final boolean equals(Object paramObject)
  {
    if (this != paramObject)
    {
      if ((paramObject instanceof Notice))
      {
        Notice other = (Notice)paramObject;
        // Every field except readAt is dereferenced or compared directly and must be non-null;
        // readAt alone uses the null-aware helper, and createDate is not compared separately from
        // createdAt.
        if ((uid.equals(other.uid)) && (type == other.type) && (userId.equals(other.userId)) && (createdAt.equals(other.createdAt)) && (title.equals(other.title)) && (body.equals(other.body))
            && (sent == other.sent) && (read == other.read) && (EqualityUtils.areEqual(readAt, other.readAt))) {
          return true;
        }
      }
      return false;
    }
    return true;
  }
  
  @Override
  public final int hashCode()
  {
    int i = uid.hashCode() * 31;
    int j = HashUtils.combine((type.hashCode() + i) * 31, 31, userId);
    int k = HashUtils.combine(HashUtils.combine((createdAt.hashCode() + j) * 31, 31, title), 31, body);
    int m = (Boolean.hashCode(sent) + k) * 31;
    int n = (Boolean.hashCode(read) + m) * 31;
    // A null readAt contributes 0, matching the null handling in equals.
    return (readAt == null ? 0 : readAt.hashCode()) + n;
  }
  
  @Override
  public final String toString()
  {
    String str1 = CallNameFormatter.toDisplayDate(createdAt);
    // The body passes through CallNameFormatter.truncate with a limit of 24, and userId, sent and
    // readAt are left out of the string.
    String str2 = CallNameFormatter.truncate(24, body);
    boolean bool = read;
    return "Notice{" + uid + ";" + type + ";" + str1 + ";" + title + ";" + str2 + ";" + bool + "}";
  }
}
