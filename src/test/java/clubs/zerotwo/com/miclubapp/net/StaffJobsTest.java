/*
 * Checks the staff, mail, poll, parking, health, route, vaccine and labor jobs of the service
 * client, each against a canned server answer. sent confirms the action and the key-value pairs
 * each job posted. Some jobs store their history in preferences rather than returning it. The last
 * tests pin down edge cases: an empty list, null data, a refused status, and a false status that
 * still returns data.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;


import clubs.zerotwo.com.miclubapp.ClubContext;

import java.util.Map;

import org.junit.Test;

/** The staff, poll, parking, health, routes, payment and labor jobs of the client. */
public class StaffJobsTest extends ClubTestBase {

    /**
     * Data arrays of two and three items; the different sizes show which queued answer each call
     * consumed.
     */
    private static final String TWO = "[{\"id\":1},{\"id\":2}]";
    private static final String THREE = "[{\"id\":1},{\"id\":2},{\"id\":3}]";

    @Test
    public void employeeScheduleSendsTheDatesUnderTheEmployeeKey() throws Exception {
        // The Empleado user type is stored before the call, and both the token request and the job
        // then carry it as TipoApp.
        preferences().edit().putString(ClubContext.KEY_USER_TYPE, "Empleado").commit();
        reply(ok(THREE));

        assertEquals(3, client.getSchedule(activity, "2024-05-01", "2024-05-31").size());

        // Each job first posts getToken and then the job itself; the two received() calls read
        // them in that order.
        Map<String, String> token = received();
        assertEquals("getToken", token.get("action"));
        assertEquals("Empleado", token.get("TipoApp"));
        Map<String, String> params = received();
        assertEquals("schedule", params.get("action"));
        assertEquals("1", params.get("IDClub"));
        // The start date is posted under IDUsuario and the end date under endDate, with no IDSocio
        // sent at all.
        assertEquals("2024-05-01", params.get("IDUsuario"));
        assertEquals("2024-05-31", params.get("endDate"));
        assertNull(params.get("IDSocio"));
        assertEquals("37", params.get("AppVersion"));
        assertEquals("Android", params.get("Dispositivo"));
        assertEquals("Empleado", params.get("TipoApp"));
        // The token returned by the first request is posted back as TokenID.
        assertEquals(TOKEN, params.get("TokenID"));
    }

    @Test
    public void mail() throws Exception {
        reply(ok(TWO));
        // sent takes the expected action followed by key-value pairs; a null third argument still
        // leaves IDSocio as 77.
        assertNotNull(client.getMails(activity, "77", null));
        sent("getMail", "IDSocio", "77");

        reply(ok(THREE));
        assertEquals(3, client.getMailTypes(activity).size());
        sent("getMailTypes");

        reply(ok(TWO));
        assertNotNull(client.getMailConfig(activity));
        sent("getMailConfig");
    }

    @Test
    public void pollsAndVoting() throws Exception {
        reply(ok(TWO));
        // The action argument getPolls becomes the posted action.
        assertEquals(2, client.getPollsUser(activity, "77", "getPolls").size());
        sent("getPolls", "IDSocio", "77");

        reply(ok(TWO));
        assertNotNull(client.getConfigVoting(activity, "5"));
        sent("votingConfig", "IDSocio", "5");

        reply(ok(TWO));
        assertNotNull(client.getConfigScoringPoll(activity, "6"));
        sent("getConfigScorePoll", "IDSocio", "6");

        reply(ok(THREE));
        assertEquals(3, client.getScorePoll(activity, "7").size());
        sent("getScorePoll", "IDSocio", "7");
    }

    @Test
    public void valetParking() throws Exception {
        reply(ok(TWO));
        assertEquals(2, client.getVehicles(activity, "77").size());
        // getVehicles sends idUser, while getVehiclesMember posts the action getVehicles with
        // IDSocio, so the method names and actions cross.
        sent("getReqVehicles", "idUser", "77");

        reply(ok(TWO));
        assertNotNull(client.getParkingConfig(activity));
        sent("getParkingConfig");

        reply(ok(THREE));
        assertEquals(3, client.getVehiclesMember(activity, "78").size());
        sent("getVehicles", "IDSocio", "78");
    }

    @Test
    public void healthDiagnosisAndStoredHistory() throws Exception {
        reply(ok(THREE));
        assertEquals(3, client.getDiagnosic(activity, "B9").size());
        sent("getDiagnosicFields", "IDSocio", "B9");

        reply(ok(TWO));
        // The result only lands in preferences; the stored form keeps none of the id fields, so
        // two items become [{},{}].
        client.getDiagnosicHistory("77");
        sent("getDiagnosicHistory", "IDSocio", "77");
        assertEquals("[{},{}]", preferences().getString(ClubContext.KEY_DIAGNOSIC, null));
    }

    @Test
    public void contactRegisterAndStoredHistory() throws Exception {
        reply(ok(TWO));
        assertNotNull(client.getConfigContactRegister("77"));
        sent("getContactRegConfig", "IDSocio", "77");

        reply(ok(THREE));
        client.getContactsRegisterHistory("78");
        sent("getContactsRegisterHistory", "IDSocio", "78");
        assertEquals("[{},{},{}]", preferences().getString(ClubContext.KEY_CONTACTS_REGISTER, null));

        // refused builds a false-status answer, and the client throws ServerDataException carrying
        // the server's message unchanged.
        reply(refused("Sin registros"));
        Exception refusal = assertThrows(ClubServiceClient.ServerDataException.class, () -> client.getContactsRegisterHistory("78"));
        assertEquals("Sin registros", refusal.getMessage());
    }

    @Test
    public void workingTools() throws Exception {
        reply(ok(TWO));
        assertEquals(2, client.getWorkingTools(activity, "77").size());
        sent("workingTools", "IDSocio", "77");
    }

    @Test
    public void routes() throws Exception {
        reply(ok(TWO));
        assertEquals(2, client.getRoutes(activity, "2024-05-02", "P1").size());
        // The date goes under IDSocio and the park under currentSelectedPark.
        sent("getRoutes", "IDSocio", "2024-05-02", "currentSelectedPark", "P1");

        reply(ok(THREE));
        assertEquals(3, client.getPersonsRoute(activity, "2024-05-03", "P2").size());
        sent("getUsersRoute", "IDSocio", "2024-05-03", "currentSelectedPark", "P2");
    }

    @Test
    public void mobility() throws Exception {
        reply(ok(TWO));
        assertEquals(2, client.getMovility("2024-05-02").size());
        sent("getMovilityFields", "IDSocio", "2024-05-02");
    }

    @Test
    public void paGoConfig() throws Exception {
        reply(ok(TWO));
        assertNotNull(client.getPGConfig());
        sent("getPaGoConfig");
    }

    @Test
    public void pageInfo() throws Exception {
        reply(ok(TWO));
        assertNotNull(client.getPasalapaginaIngo("77"));
        sent("getPasalapaginaInfo", "IDSocio", "77");
    }

    @Test
    public void vaccination() throws Exception {
        reply(ok(TWO));
        assertNotNull(client.getConfigVaccine("77"));
        sent("getConfigVaccine", "IDSocio", "77");

        reply(ok(TWO));
        assertNotNull(client.getInfoUserVaccine("78"));
        sent("getInfoUserVaccine", "IDSocio", "78");

        reply(ok(THREE));
        assertEquals(3, client.getVaccineBrands().size());
        sent("getVaccines");
    }

    @Test
    public void laborPermissions() throws Exception {
        reply(ok(TWO));
        assertNotNull(client.getConfigLabor("77"));
        sent("getConfigLabor", "IDSocio", "77");

        // The data is a JSON string and is returned as is.
        reply(ok("\"2024-05-31\""));
        assertEquals("2024-05-31", client.getLaborEndDate("77", "2024-05-01", "3"));
        // The start date is posted as param2 and the count 3 as param3.
        sent("getEndDateLabor", "IDSocio", "77", "param2", "2024-05-01", "param3", "3");

        reply(ok(TWO));
        assertNotNull(client.getLaborMyPermissions("78"));
        sent("getMyPermissionsLabor", "IDSocio", "78");
    }

    @Test
    public void diagnosicHistoryStoresAnEmptyListButRefusesNullDataOrAFalseStatus() throws Exception {
        // History is seeded first so the test can show that an empty answer overwrites it with [].
        preferences().edit().putString(ClubContext.KEY_DIAGNOSIC, "[{},{}]").commit();
        reply(ok("[]"));
        client.getDiagnosicHistory("77");
        assertEquals("[]", preferences().getString(ClubContext.KEY_DIAGNOSIC, null));

        reply(ok("null"));
        // Null data throws with a fixed no-data message instead of storing anything.
        Exception noData = assertThrows(ClubServiceClient.ServerDataException.class, () -> client.getDiagnosicHistory("77"));
        assertEquals("El servidor no envió datos.", noData.getMessage());

        reply(refused("Sin historial"));
        Exception refusal = assertThrows(ClubServiceClient.ServerDataException.class, () -> client.getDiagnosicHistory("77"));
        assertEquals("Sin historial", refusal.getMessage());
        // Neither the null answer nor the refusal touched the stored [] from the first call.
        assertEquals("[]", preferences().getString(ClubContext.KEY_DIAGNOSIC, null));
    }

    @Test
    public void pgConfigWithAnEmptyListIsADataError() throws Exception {
        reply(ok("[]"));
        // An empty list is rejected with the same message as null data.
        Exception empty = assertThrows(ClubServiceClient.ServerDataException.class, () -> client.getPGConfig());
        assertEquals("El servidor no envió datos.", empty.getMessage());
    }

    @Test
    public void pageInfoGivesTheFirstItemEvenOnAFalseStatus() throws Exception {
        // A false status with the message Cerrado still yields the first item, unlike the history
        // jobs, which throw on a refusal.
        reply("{\"status\":false,\"message\":\"Cerrado\",\"data\":" + TWO + "}");
        assertNotNull(client.getPasalapaginaIngo("77"));
        sent("getPasalapaginaInfo", "IDSocio", "77");
    }
}
