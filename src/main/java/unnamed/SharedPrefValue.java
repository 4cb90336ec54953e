/*
 * Stands for one typed SharedPreferences entry. The owning CrashReporter supplies the preferences
 * and the logger. The default value's class decides which typed getter and putter are used.
 * readValue serves the cached value after the first successful read; otherwise it reads the key,
 * and if the typed read throws it falls back to parsing the stored value's text. setValue writes
 * only when the value differs from the cache, and both paths log the key with a masked value.
 */
package unnamed;

import android.content.SharedPreferences;

public final class SharedPrefValue {
   public Object cachedValue;

   public final CrashReporter owner;

   public final String key;

   public final Object defaultValue;

   /**
    * Null prints as "null". Values under keys starting with token or account become "<...>", and
    * anything else goes through CallNameFormatter.truncate with a limit of 16.
    */
   public static String maskValue(Object value, String key) {
      if (value == null) {
         return String.valueOf(value);
      } else {
         return StringParser.startsWith(key, "token", false) ? "<...>" : (StringParser.startsWith(key, "account", false) ? "<...>" : CallNameFormatter.truncate(16, value.toString()));
      }
   }

   public SharedPrefValue(CrashReporter ownerReporter, String keyName, Object fallbackValue) {
      this.owner = ownerReporter;
      this.key = keyName;
      this.defaultValue = fallbackValue;
   }

   public float readFloat() {
      Object value = this.readValue();
      // The unboxing cast throws ClassCastException when the default, and so the value read, is of
      // another type.
      return (Float)value;
   }

   public int readInt() {
      Object value = this.readValue();
      return (Integer)value;
   }

   public long readLong() {
      Object value = this.readValue();
      return (Long)value;
   }

   public boolean readBoolean() {
      Object value = this.readValue();
      return (Boolean)value;
   }

   public final Object readValue() {
      SharedPreferences preferences = this.owner.preferences;
      Logger3 logger = this.owner.logger;
      // A cached null cannot be told apart from no read at all, so reads of a null value repeat
      // the whole lookup.
      if (this.cachedValue != null) {
         return this.cachedValue;
      }
      String key = this.key;
      String message = Strings.concat("getValue(", key, ")");
      try {
         boolean contains = preferences.contains(key);
         Object defaultValue = this.defaultValue;
         // An absent key caches and returns the default without touching the typed getters.
         if (!contains) {
            message = message + " -> [default] " + defaultValue;
            this.cachedValue = defaultValue;
            return defaultValue;
         }

         Object stored;
         try {
            // The typed getters throw ClassCastException when the key holds another type. The
            // catch below turns that into a null stored value, which sends the read to the text
            // fallback.
            if (defaultValue instanceof Integer) {
               stored = preferences.getInt(key, ((Number)defaultValue).intValue());
            } else if (defaultValue instanceof Long) {
               stored = preferences.getLong(key, ((Number)defaultValue).longValue());
            } else if (defaultValue instanceof Float) {
               stored = preferences.getFloat(key, ((Number)defaultValue).floatValue());
            } else if (defaultValue instanceof String) {
               stored = preferences.getString(key, (String)defaultValue);
            } else if (defaultValue instanceof Boolean) {
               stored = preferences.getBoolean(key, (Boolean)defaultValue);
            } else {
               // With a default of any other class, the default is returned and cached as the
               // value.
               message = message + "x: unsupported type [" + String.valueOf(defaultValue.getClass()) + "]";
               stored = defaultValue;
            }
         } catch (Exception e) {
            message = message + " X: " + e.getMessage();
            stored = null;
         }

         message = message + " -> " + maskValue(stored, key);
         if (stored != null) {
            this.cachedValue = stored;
            return stored;
         }

         // the stored value may have been written with another type: try to parse its text form
         Object rawValue = preferences.getAll().get(key);
         // getAll yields the stored object whatever its type, so its toString is used as the text.
         String raw = rawValue == null ? null : rawValue.toString();
         String text;
         if (raw == null) {
            text = "";
         } else {
            text = raw;
         }

         // Empty or missing text returns the default without caching it, so the next read tries
         // the preferences again.
         if (text.length() == 0) {
            return defaultValue;
         }

         Object restored = text;
         try {
            message = message + " -> restore from \"" + maskValue(text, key) + '"';
            // Only the first character left after StringParser.trim counts, lowercased: "Yes",
            // "true" and "1" give true, "0" or "no" give false, and an empty result keeps the
            // default.
            if (defaultValue instanceof Boolean) {
               boolean flag = (Boolean)defaultValue;
               String trimmed = StringParser.trim(text).toString();
               if (trimmed.length() != 0) {
                  char first = Character.toLowerCase(trimmed.charAt(0));
                  flag = first == '1' || first == 't' || first == 'y';
               }

               restored = flag;
            } else if (defaultValue instanceof Integer) {
               // A parse that yields null falls back to the default's value.
               Integer parsed = CardNumbers.parseInt(text);
               if (parsed == null) {
                  restored = ((Number)defaultValue).intValue();
               } else {
                  restored = parsed.intValue();
               }
            } else if (defaultValue instanceof Long) {
               Long parsed = CardNumbers.parseLong(text);
               if (parsed == null) {
                  restored = ((Number)defaultValue).longValue();
               } else {
                  restored = parsed.longValue();
               }
            } else if (defaultValue instanceof Float) {
               Float parsed = kg1.Z(text);
               if (parsed == null) {
                  restored = ((Number)defaultValue).floatValue();
               } else {
                  restored = parsed.floatValue();
               }
            } else if (!(defaultValue instanceof String)) {
               restored = defaultValue;
            }

            this.cachedValue = restored;
            message = message + " -> " + maskValue(restored, key);
         } catch (Exception e) {
            message = message + " X: " + e.getMessage();
            // A failure while restoring caches the default, so later reads skip the fallback.
            this.cachedValue = defaultValue;
         }

         message = message + " -> " + maskValue(this.cachedValue, key);
         Object result = this.cachedValue;
         // fails when nothing could be cached
         result.getClass();
         return result;
      } finally {
         if (StringParser.startsWith(message, "X:", false)) {
            Logger3.error(logger, message);
         } else if (StringParser.startsWith(message, "x:", false)) {
            Logger3.warn(logger, message);
         } else {
            Logger3.debug(logger, message);
         }
      }
   }

   public void setBoolean(boolean value) {
      this.setValue(value);
   }

   // The same read and write under the names the settings' callers use.
   public boolean isEnabled() { return this.readBoolean(); }
   public boolean get() { return this.readBoolean(); }
   public boolean getValue() { return this.readBoolean(); }
   public void set(boolean value) { this.setValue(value); }
   public void store(boolean value) { this.setValue(value); }
   public void setEnabled(boolean value) { this.setValue(value); }
   public Object value() { return this.readValue(); }

   public final void setValue(Object value) {
      SharedPreferences preferences = this.owner.preferences;
      Logger3 logger = this.owner.logger;
      // A null value throws here, before anything is logged or stored.
      String typeName = value.getClass().getName();
      String key = this.key;
      String masked = maskValue(value, key);
      Logger3.debug(logger, Strings.joinToBuilder("setValue(", key, ": ", typeName, ") -> ").append(masked).toString());
      // Equal values skip the write. The cache is set before apply, which updates the in-memory
      // preferences at once and writes to disk in the background.
      if (!value.equals(this.cachedValue)) {
         this.cachedValue = value;
         if (value instanceof Boolean) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(key, (Boolean)value);
            editor.apply();
         } else if (value instanceof Integer) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(key, ((Number)value).intValue());
            editor.apply();
         } else if (value instanceof Long) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong(key, ((Number)value).longValue());
            editor.apply();
         } else if (value instanceof Float) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putFloat(key, ((Number)value).floatValue());
            editor.apply();
         } else if (value instanceof String) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, (String)value);
            editor.apply();
         } else {
            Class defaultType = this.defaultValue.getClass();
            Logger3.warn(logger, "x: setValue(" + key + "," + value + "): unsupported type [" + defaultType + "]");
         }
      }
   }
}
