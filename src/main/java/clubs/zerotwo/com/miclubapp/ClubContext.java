/*
 * Every write method goes through write, which turns the value into JSON with one shared mapper
 * and stores it under a fixed key. getMemberInfo parses the member back, and the club and user
 * type fall back to string resources. logaxz stores plain strings in the same file, so a club id
 * it saves replaces the resource default that getCurrentIdClub returns.
 */
package clubs.zerotwo.com.miclubapp;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import clubs.zerotwo.com.miclubapp.wrappers.ClubInformation;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.contactRegister.ClubHistoryContactRegister;
import clubs.zerotwo.com.miclubapp.wrappers.diagnosic.ClubHistoryDiagnosic;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.util.List;

/**
 * The app's session store, kept in the app's SharedPreferences: the club and user type that every request
 * carries, and what the club and the member's replies gave, as JSON.
 */
public class ClubContext {

    /**
     * These key names are public so other classes can read the same entries from the same file.
     */
    public static final String PREFERENCES = "club_context";
    public static final String KEY_ID_CLUB = "idClub";
    public static final String KEY_USER_TYPE = "userType";
    public static final String KEY_LOGIN_USER = "loginUser";
    public static final String KEY_SPLASH = "splash";
    public static final String KEY_GEO_GENERAL = "geoGeneral";
    public static final String KEY_INFO_CLUB = "infoClub";
    public static final String KEY_LABELS_LOGIN_HANDICAP = "labelsLoginHandicap";
    public static final String KEY_DRAWER_MODULES = "drawerModules";
    public static final String KEY_CENTER_MODULES = "centerModules";
    public static final String KEY_MEMBER = "member";
    public static final String KEY_DIAGNOSIC = "diagnosic";
    public static final String KEY_CONTACTS_REGISTER = "contactsRegister";

    private static final String EMPLOYEE = "Empleado";
    private static final String MEMBER_ID_KEY = "IDSocio";
    private static final String EMPLOYEE_ID_KEY = "IDUsuario";

    private final Context context;
    private final SharedPreferences preferences;
    /**
     * FAIL_ON_EMPTY_BEANS is off, so a value with no serializable properties, such as an empty
     * wrapper class, is written as {} instead of throwing.
     */
    private final ObjectMapper mapper = new ObjectMapper().disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);

    public ClubContext(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public String getCurrentIdClub() {
        // Returns the clubId resource until logaxz, or another writer of KEY_ID_CLUB, stores a
        // club id.
        return preferences.getString(KEY_ID_CLUB, context.getString(R.string.clubId));
    }

    public String getUserType() {
        return preferences.getString(KEY_USER_TYPE, context.getString(R.string.userType));
    }

    /** The name of the parameter that carries the user's id: one for employees, one for members. */
    public String getKeyParamWSUserId() {
        // Case is ignored, so "empleado" or "EMPLEADO" yields IDUsuario; any other type, or null,
        // yields IDSocio.
        return EMPLOYEE.equalsIgnoreCase(getUserType()) ? EMPLOYEE_ID_KEY : MEMBER_ID_KEY;
    }

    public void writeSplash(Object splashes) {
        write(KEY_SPLASH, splashes);
    }

    public void writeGeoGeneral(Object geoInfo) {
        write(KEY_GEO_GENERAL, geoInfo);
    }

    public void writeInfoClub(ClubInformation info) {
        write(KEY_INFO_CLUB, info);
    }

    public void writeLabelsLoginHandicap(ClubInformation info) {
        write(KEY_LABELS_LOGIN_HANDICAP, info);
    }

    public void writeAppModules(List<Object> drawerModules, List<Object> centerModules) {
        // Each list goes through its own edit, so the two keys are stored by two separate apply
        // calls.
        write(KEY_DRAWER_MODULES, drawerModules);
        write(KEY_CENTER_MODULES, centerModules);
    }

    public void writeMemberInfo(ClubMember member) {
        write(KEY_MEMBER, member);
    }

    public void writeDiagnosic(List<ClubHistoryDiagnosic> history) {
        write(KEY_DIAGNOSIC, history);
    }

    public void writeContactsRegister(List<ClubHistoryContactRegister> history) {
        write(KEY_CONTACTS_REGISTER, history);
    }

    /** The member stored by the last login or member update, or null before any. */
    public ClubMember getMemberInfo(Context requester) {
        String json = preferences.getString(KEY_MEMBER, null);
        if (json == null) {
            return null;
        }
        // Missing and unparsable JSON both give null, so callers cannot tell them apart; a "null"
        // stored by writeMemberInfo(null) also reads back as null.
        try {
            return mapper.readValue(json, ClubMember.class);
        } catch (JsonProcessingException e) {
            return null;
        }
    }

    /** Keeps the login's user data and the member's club, which the next start and every request use. */
    public void logaxz(Activity activity, String user, String idClub) {
        // Uses the same file name and mode as the preferences field, so getCurrentIdClub returns
        // this idClub afterwards; user is stored as given, not as JSON.
        activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(KEY_LOGIN_USER, user)
                .putString(KEY_ID_CLUB, idClub)
                .apply();
    }

    private void write(String key, Object value) {
        try {
            // apply updates the in-memory values at once and writes to disk in the background, so
            // a read right after a write sees the new JSON.
            preferences.edit().putString(key, mapper.writeValueAsString(value)).apply();
        } catch (JsonProcessingException e) {
            // The exception is rethrown unchecked, so the write methods declare no exception and a
            // value the mapper cannot serialize fails at the caller.
            throw new IllegalArgumentException(e);
        }
    }
}
