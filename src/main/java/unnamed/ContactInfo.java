/*
 * Models a contact that assign fills from a JSONObject and toJson writes back under the same keys.
 * The type sets visibility and editability in the constructor and decides how uid is stored.
 * getUidValue strips the stored offset for validation and output, so a toJson round trip through
 * the JSON constructor keeps the same uid.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ContactInfo implements Comparable {
    @NonNull
    public final ContactType type;
    public String uid;
    @NonNull
	public String displayName;
    @NonNull
	public final ArrayList<PhoneEntry> phones;
    @NonNull
	public final ArrayList addresses;
	public final ArrayList<String> cards;
	public boolean visible;
	@NonNull
	public String photo;
	public boolean starred;
	public boolean editable;
	@NonNull
	public String uri;
	public Bitmap photoBitmap;
	@NonNull
	public String organization;
	@NonNull
	public ContactStatus status;

    public ContactInfo(@NonNull ContactType type) {
        this.type = type;
        // The defaults are visible and not editable. Ordinals 3 and 4 hide the contact, only 4
        // allows editing, and 5 keeps the defaults.
        visible = true;
        editable = false;
        // visibility and editability depend on the contact type
        switch (type.ordinal()) {
            case 3:
                visible = false;
                editable = false;
                break;

            case 4:
                visible = false;
                editable = true;
                break;

            case 5:
                editable = false;
                break;
        }
        uid = "";
        displayName = "";
        status = ContactStatus.Unknown;

        phones = new ArrayList<>();
        cards = new ArrayList<>();
        addresses = new ArrayList<>();
        starred = false;
        uri = "";
        photo = "";
        photoBitmap = null;

        organization = "";
    }

	/**
	 * The type must be set before assign runs, because assign's uid handling depends on it; a
	 * missing "type" key passes 0 to toType.
	 */
	public ContactInfo(@NonNull JSONObject data) {
        this(EmojiCompatCallback.toType(data.optInt("type")));
		assign(data);
	}

    /**
     * Any failure, including the checked exceptions for a zero uid or an empty name, is rethrown
     * unchecked. Fields set before the failure keep their new values.
     */
    public final void assign(@NonNull JSONObject src) {
        try {
			// non-Android contacts keep their uid offset by 1000000
			uid = String.valueOf(type == ContactType.Android ? src.optInt("uid") : src.optInt("uid") + 1000000);
			// Example: a non-Android uid of 42 is stored as "1000042", and getUidValue gives 42. A
			// missing uid gives 0 on Android and 1000000 otherwise; both reduce to 0 and are
			// rejected.
			if (getUidValue() == 0) throw new Exception("ContactInfo.assign: zero uid");

			status = EmojiCompatCallback.toStatus(src.optInt("status"));

			String name = src.optString("name");
            assert name != null;
            displayName = name;
			if (displayName.length() == 0) throw new Exception("ContactInfo.assign: empty name");

			phones.clear();
            JSONArray phoneArray = src.optJSONArray("phones");
            if (phoneArray != null) {
                int n = phoneArray.length();
                for (int i = 0; i < n; i++) {
                    JSONObject objPhone = phoneArray.optJSONObject(i);
                    // Array items that are not objects are skipped instead of failing the parse.
                    if (objPhone == null) continue;
                    PhoneEntry pe = new PhoneEntry(Objects.requireNonNull(objPhone.optString("phone")),
							Objects.requireNonNull(objPhone.optString("label")),
							EmojiCompatCallback.toStatus(objPhone.optInt("status")));
					phones.add(pe);
				}
			}

			// The separate "phone" value is appended, labelled "phone", only if no parsed entry
			// has the same number. Array entries therefore stay first for getPrimaryPhone.
			String phone = src.optString("phone");
            assert phone != null;
            if (phone.length() > 0) {
				boolean found = false;
                for (Object item : phones) {
					PhoneEntry pe = (PhoneEntry) item;
                    if (Intrinsics.areEqual(pe.phone, phone)) {
						found = true;
						break;
					}
				}
				if (!found) phones.add(new PhoneEntry(phone, "phone"));
			}

            cards.clear();
			String cardsStr = src.optString("cards");
            assert cardsStr != null;
            // Each comma-separated piece is trimmed and kept only if it is non-empty, accepted by
            // CardNumbers.parse and not yet listed. So " 12, 12" adds "12" at most once.
            List<String> cardNumbers = (List<String>) java.util.Arrays.asList(cardsStr.split(","));
            for (String part : cardNumbers) {
                String s = StringParser.trim(part).toString();
                if (s.length() > 0 && CardNumbers.parse(s) != null && !cards.contains(s))
					cards.add(s);
			}

			// The single "card" value passes the same checks and is appended after the list.
			String card = src.optString("card");
            assert card != null;
            if (card.length() > 0 && CardNumbers.parse(card) != null && !cards.contains(card))
				cards.add(card);

            addresses.clear();
            JSONArray addressesArray = src.optJSONArray("addresses");
            if (addressesArray != null)
                for (int i = 0, n = addressesArray.length(); i < n; i++) {
                    // Missing or empty array items are dropped.
                    String addr = addressesArray.optString(i);
                    assert addr != null;
                    if (addr.length() > 0) addresses.add(addr);
                }

			String uri = src.optString("uri");
            assert uri != null;
            this.uri = uri;

            String photo = src.optString("photo");
            assert photo != null;
            this.photo = photo;

            starred = src.optBoolean("starred");

            organization = Objects.requireNonNull(src.optString("organization"));
		} catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
	}

	@NonNull
	public final String getPrimaryPhone() {
        // The first phone is the primary one; an empty list or a null number yields an empty
        // string.
        PhoneEntry pe = (PhoneEntry) ListUtils.firstOrNull(phones);
		return pe != null && pe.phone != null ? pe.phone : "";
	}

	public final int getUidValue() {
        // An unparsable uid becomes 0, and non-Android values are reduced modulo 1000000 to drop
        // the offset.
        Long uid = CardNumbers.parseLong(this.uid);
        long uidValue = uid != null ? uid : 0L;
		if (type == ContactType.Android) return (int) uidValue;
		return (int) (uidValue % 1000000L);
	}

	@Override
	public final int compareTo(Object o) {
		ContactInfo another = (ContactInfo) o;
		// Higher type ordinals sort first, then display names in ascending order.
		if (type.compareTo(another.type) > 0) return -1;
		if (type.compareTo(another.type) < 0) return 1;
		return displayName.compareTo(another.displayName);
	}

    @NonNull
    public final JSONObject toJson() throws JSONException {
        JSONObject contact = new JSONObject();

        contact.put("type", Integer.valueOf(type.code));

        // The uid is written without the offset, and assign adds it back when reading.
        contact.put("uid", Integer.valueOf(getUidValue()));

        contact.put("status", Integer.valueOf(status.code));

        contact.put("name", displayName);

        JSONArray phonesArray = new JSONArray();

        for (Object pe : phones) {
            JSONObject phoneObject = new JSONObject();

            phoneObject.put("phone", ((PhoneEntry) pe).phone);

            phoneObject.put("label", ((PhoneEntry) pe).label);

            phoneObject.put("status", Integer.valueOf(((PhoneEntry) pe).status.code));

            phonesArray.put(phoneObject);
        }

        contact.put("phones", phonesArray);

        contact.put("phone", getPrimaryPhone());

		// Cards are joined with commas, the form that assign splits; "card" repeats the first card
		// or is empty.
		String cardsStr = ListUtils.join(cards, ",", null, null, null, 62);
		contact.put("cards", cardsStr);

        String card = (String) ListUtils.firstOrNull(cards);
        contact.put("card", card != null ? card : "");

        JSONArray addressesArray = new JSONArray();

        for (Object a : addresses) {
            addressesArray.put((String) a);
        }

		contact.put("addresses", addressesArray);

        contact.put("uri", uri);

        contact.put("photo", photo);

        contact.put("starred", Boolean.valueOf(starred));

        contact.put("organization", organization);
        return contact;
    }

    @Override
    public final String toString() {
        // Produces uid:type:name, then adds :<phone> when a primary phone exists and the cards
        // list in bracket form when there is one.
        StringBuilder contactLine = new StringBuilder(uid + ":" + type + ":" + displayName);
        String pphone = getPrimaryPhone();
        assert pphone != null;
        if (pphone.length() > 0) contactLine.append(":<" + getPrimaryPhone() + ">");
        if (!cards.isEmpty()) contactLine.append(":" + cards);
        return contactLine.toString();
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
