/*
 * Converts text to and from Base64 through one shared instance; decnc(ednc(s)) gives s back.
 */
package clubs.zerotwo.com.miclubapp.managers;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The protocol's encoding of the user data sent to club.php and of the member that comes back: Base64 of the
 * UTF-8 text.
 */
public class SCManager {

    private static final SCManager INSTANCE = new SCManager();

    public static SCManager getInstance() {
        return INSTANCE;
    }

    public String ednc(String text) {
        // NO_WRAP keeps the output on one line; for example "ab" becomes "YWI=".
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public String decnc(String encoded) {
        // DEFAULT decoding accepts line breaks, and malformed input makes Base64.decode throw
        // IllegalArgumentException.
        return new String(Base64.decode(encoded, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
