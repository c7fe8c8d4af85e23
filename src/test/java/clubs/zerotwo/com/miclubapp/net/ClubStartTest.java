/*
 * Drives the client against a stubbed server and checks what each public call sends, returns and
 * stores. A successful start-up must fill the returned info, keep pieces of the reply's JSON in
 * preferences and notify a registered listener once, while a refused start-up must throw with the
 * server's message. Calls made without an activity must return null and send nothing, and password
 * recovery for an employee user type must send the employee action.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;


import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.homedbManager.ModulesWriteDBManager;
import clubs.zerotwo.com.miclubapp.wrappers.ClubInformation;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

/**
 * The app starts the client, which fetches a token and the club's start-up data; a refused start-up, login and
 * member data without an activity, and an employee's password recovery.
 */
public class ClubStartTest extends ClubTestBase {

    @Test
    public void startsAndLoadsTheClub() throws Exception {
        // Counts calls to the listener registered on ModulesWriteDBManager; exactly one is
        // expected after this single start-up.
        AtomicInteger told = new AtomicInteger();
        ModulesWriteDBManager.registerListener(told::incrementAndGet);
        // The reply is an array of two club objects, and every assertion below matches values from
        // the first one only.
        reply(ok("[{\"splashes\":[\"a.png\",\"b.png\"],\"geoInfo\":{\"lat\":4.6},\"appDrawerModules\":[1,2],"
                + "\"appCenterModules\":[3,4],\"clubName\":\"Club Uno\"},{\"clubName\":\"Club Dos\"}]"));

        ClubInformation info = client.getSystemParameters(activity, null);

        assertEquals(2, info.splashes.size());
        assertEquals(2, info.appCenterModules.size());
        Map<String, String> request = jobRequest("splash");
        assertNull(request.get("IDSocio"));
        // The preferences hold raw JSON text, so spacing and order must match the reply exactly,
        // for example the two-name splash array as received.
        assertEquals("[\"a.png\",\"b.png\"]", preferences().getString(ClubContext.KEY_SPLASH, null));
        assertEquals("{\"lat\":4.6}", preferences().getString(ClubContext.KEY_GEO_GENERAL, null));
        // These two check only a fragment, so the stored object may carry other fields such as
        // clubName.
        assertTrue(preferences().getString(ClubContext.KEY_INFO_CLUB, "").contains("\"appDrawerModules\":[1,2]"));
        assertTrue(preferences().getString(ClubContext.KEY_LABELS_LOGIN_HANDICAP, "").contains("\"appCenterModules\":[3,4]"));
        assertEquals("[1,2]", preferences().getString(ClubContext.KEY_DRAWER_MODULES, null));
        assertEquals("[3,4]", preferences().getString(ClubContext.KEY_CENTER_MODULES, null));
        assertEquals(1, told.get());
    }

    @Test
    public void startUpRefusalKeepsTheServersMessage() throws Exception {
        reply(refused("Club suspendido"));
        try {
            client.getSystemParameters(activity, null);
            fail();
        } catch (ClubServiceClient.ServerDataException e) {
            // The exception message is the refused reply's text, unchanged.
            assertEquals("Club suspendido", e.getMessage());
        }
    }

    @Test
    public void loginAndMemberDataWithoutActivityGiveNullAndSendNothing() throws Exception {
        assertNull(client.login(null, "user"));
        assertNull(client.getInfoMember(null, "user"));
        // A count of zero shows both calls return before any request goes out.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void passwordRecoveryOfAnEmployeeTakesTheEmployeeAction() throws Exception {
        // The user type is stored before the call so that the request can carry it as TipoApp.
        preferences().edit().putString(ClubContext.KEY_USER_TYPE, "Empleado").apply();
        reply(ok("{\"idMember\":\"E5\"}"));

        ClubServerResponse response = client.recoverPassword(activity, "ana@club.example");

        assertTrue(response.status);
        // The first recorded request is discarded, and the checks below apply to the second one.
        received();
        Map<String, String> request = received();
        assertEquals("recoverEmployeePassword", request.get("action"));
        assertEquals("ana@club.example", request.get("email"));
        assertEquals("Empleado", request.get("TipoApp"));
    }
}
