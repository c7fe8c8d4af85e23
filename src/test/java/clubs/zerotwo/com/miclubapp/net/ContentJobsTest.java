/*
 * Checks each content screen's call on ClubServiceClient against the mock club.php. A test queues
 * the token reply plus one body, calls the method, asserts on the item count or the fields
 * returned, and then reads back the recorded request. All calls in one test share the same server
 * queue, so each reply, call and sent group must stay together and in order. Moving a call
 * elsewhere would pair it with the wrong reply and the wrong recorded request. The last three
 * tests pin three branches: the document action chosen by section and user type, the section-user
 * marker sent as an empty userId, and a refused payment check returned as a response rather than
 * an exception.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayResponse;

import java.util.Map;

import org.junit.Test;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/** The content screens' requests and what they get back. */
public class ContentJobsTest extends ClubTestBase {

    /**
     * These hold two and three items, so each size assertion shows which queued reply the client
     * actually parsed.
     */
    private static final String TWO = ok("[{\"id\":1},{\"id\":2}]");
    private static final String THREE = ok("[{\"id\":1},{\"id\":2},{\"id\":3}]");

    /** A reply with status true and the given message. */
    private static String done(String message) {
        // Status is true and data is an object; tests read only status and message from what comes
        // back.
        return "{\"status\":true,\"message\":\"" + message + "\",\"data\":{\"id\":5}}";
    }

    @Test
    public void news() throws Exception {
        reply(TWO);
        // The first argument becomes the action sent. The second goes as IDSocio and the third as
        // userId.
        assertEquals(2, client.getNews("news", "12", "77").size());
        sent("news", "IDSocio", "12", "userId", "77");

        reply(THREE);
        assertEquals(3, client.getCommentNews("commentNews", "77", "cat4", "det9").size());
        sent("commentNews", "IDSocio", "77", "category", "cat4", "detail", "det9");

        reply(TWO);
        // Only non-null is checked, so the shape of the returned configuration is not pinned here.
        assertNotNull(client.getConfigNews(activity, "tag3"));
        sent("getNewsConfig", "IDSocio", "tag3");
    }

    @Test
    public void events() throws Exception {
        reply(ok("{\"id\":1}"));
        // The data here is a single object rather than a list, and it only has to come back
        // non-null.
        assertNotNull(client.getEventConfig("eventConfig", "sub8"));
        sent("eventConfig", "IDSocio", "sub8");

        reply(TWO);
        assertEquals(2, client.getEvents("events", "2024-05-01", "77", "sub8").size());
        sent("events", "IDSocio", "2024-05-01", "userId", "77", "subModuleId", "sub8");

        reply(THREE);
        assertEquals(3, client.getUserEvents("myEvents", "77").size());
        sent("myEvents", "idMember", "77");

        // The caller builds the POST form, including its action. The client sends it as a form
        // body, which received() decodes back into parameters.
        MultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        form.add("action", "payEvent");
        form.add("reference", "R-1");
        reply(ok("{\"reference\":\"R-1\"}"));
        ClubServerResponse paid = client.sendPostPayEventAction(activity, form);
        assertTrue(paid.status);
        // The data of a pay-event reply is expected to be parsed into a PayResponse.
        assertTrue(paid.data instanceof PayResponse);
        sent("payEvent", "reference", "R-1");

        reply(done("Pagado"));
        // The amount travels as a string, so "5000" is checked as text, not as a number.
        ClubServerResponse check = client.validatePayEvent("ev5", "R-1", "5000");
        assertTrue(check.status);
        assertEquals("Pagado", check.message);
        sent("validatePayEvent", "idClubEvent", "ev5", "reference", "R-1", "value", "5000");
    }

    @Test
    public void galleries() throws Exception {
        reply(TWO);
        assertEquals(2, client.getGalleries("12", "77").size());
        sent("galleries", "IDSocio", "12", "userId", "77");
    }

    @Test
    public void directory() throws Exception {
        reply(TWO);
        assertEquals(2, client.getContacts("contacts", "77").size());
        sent("contacts", "userId", "77");

        reply(THREE);
        // The key argument is sent as keyContactComment, and the member variant below uses the
        // same name with its own action.
        assertEquals(3, client.getContactComments(activity, "c21").size());
        sent("contactComments", "keyContactComment", "c21");

        reply(TWO);
        assertEquals(2, client.getContactMemberComments(activity, "m22").size());
        sent("contactMemberComments", "keyContactComment", "m22");
    }

    @Test
    public void restaurants() throws Exception {
        reply(THREE);
        assertEquals(3, client.getRestaurants().size());
        // The method takes no arguments, so the request carries only the action and the common
        // parameters.
        sent("restaurants");
    }

    @Test
    public void myGuests() throws Exception {
        reply(TWO);
        assertEquals(2, client.getMemberGuests(activity, "sub8").size());
        sent("guestMember", "idMember", "sub8");

        reply(THREE);
        assertEquals(3, client.getPreviousGuestMember(activity, "sub8").size());
        sent("previousGuestMember", "idMember", "sub8");

        reply(done("Invitacion cancelada"));
        // The last argument is the action name sent to club.php. The invitation id goes as
        // invitationId and the module id as subModuleId.
        ClubServerResponse invitation = client.cancelGuestInvitation(activity, "inv4", "sub8", "cancelInvitation");
        assertTrue(invitation.status);
        assertEquals("Invitacion cancelada", invitation.message);
        sent("cancelInvitation", "invitationId", "inv4", "subModuleId", "sub8");

        reply(done("Autorizacion cancelada"));
        ClubServerResponse authorization = client.cancelAutorization(activity, "au6", "sub8", "cancelAuth");
        assertTrue(authorization.status);
        assertEquals("Autorizacion cancelada", authorization.message);
        sent("cancelAuth", "authId", "au6", "subModuleId", "sub8");
    }

    @Test
    public void guestAndContractorHistory() throws Exception {
        reply(TWO);
        assertEquals(2, client.getHistoryGuestV1(activity, "t1", "g31").size());
        sent("historyGuestV1", "type", "t1", "keyGuest", "g31");

        reply(THREE);
        assertEquals(3, client.getHistoryGuestV2(activity, "t2", "g32").size());
        sent("historyGuestV2", "type", "t2", "keyGuest", "g32");

        reply(TWO);
        assertEquals(2, client.getHistoryContractor(activity, "t3", "k33").size());
        sent("historyContractors", "type", "t3", "keyContractor", "k33");
    }

    @Test
    public void documents() throws Exception {
        reply(TWO);
        // Section 0 maps to the plain typeDocuments action; the branch test further down covers
        // sections 1 and 2.
        assertEquals(2, client.getTypeDocuments(activity, "12", "77", 0).size());
        sent("typeDocuments", "IDSocio", "12", "userId", "77");

        reply(THREE);
        assertEquals(3, client.getPersonalDocuments(activity, "info5").size());
        sent("personalDocuments", "IDSocio", "info5");
    }

    @Test
    public void adsGiveTheFirstAd() throws Exception {
        reply(TWO);
        // The reply holds two ads, but the return value is checked only for being non-null.
        assertNotNull(client.getAdsClub(activity, "77"));
        sent("ads", "IDSocio", "77");
    }

    @Test
    public void clubExchanges() throws Exception {
        reply(TWO);
        assertEquals(2, client.getClubesExchanges(activity).size());
        sent("clubExchange");

        reply(THREE);
        assertEquals(3, client.getExchangesMember(activity, "77").size());
        sent("exchangeMember", "idMember", "77");
    }

    @Test
    public void classifieds() throws Exception {
        reply(TWO);
        assertEquals(2, client.getCategoriesClassified(activity).size());
        sent("categoryClassifieds");

        reply(THREE);
        // All four strings are sent as given, including the page number "2" and the search text.
        assertEquals(3, client.getClassifieds(activity, "77", "cat4", "2", "bici").size());
        sent("classifieds", "member", "77", "category", "cat4", "page", "2", "search", "bici");

        reply(TWO);
        assertNotNull(client.getClasifiedConfiguration(activity, "tag3"));
        sent("classifiedConfig", "IDSocio", "tag3");
    }

    @Test
    public void benefits() throws Exception {
        reply(TWO);
        assertEquals(2, client.getCategoriesBenefit(activity, "tag3").size());
        sent("categoryBenefits", "IDSocio", "tag3");

        reply(THREE);
        // The four arguments go out as idBenefit, parentCat, name and IDSocio, in that order.
        assertEquals(3, client.getBenefits(activity, "b7", "p2", "spa", "tag3").size());
        sent("benefits", "idBenefit", "b7", "parentCat", "p2", "name", "spa", "IDSocio", "tag3");
    }

    @Test
    public void lostAndFound() throws Exception {
        reply(TWO);
        assertNotNull(client.getMissingObjConfiguration(activity, "tag3"));
        sent("missingObjConfig", "IDSocio", "tag3");

        reply(THREE);
        assertEquals(3, client.getCategoriesMissingObj(activity, "tag3").size());
        sent("categoryMissing", "IDSocio", "tag3");

        reply(TWO);
        assertEquals(2, client.getMissingObj(activity, "o9", "c4", "llaves", "tag3").size());
        sent("missingObj", "idObj", "o9", "idCat", "c4", "name", "llaves", "IDSocio", "tag3");

        reply(THREE);
        assertEquals(3, client.getMemberMissingRequests(activity, "tag3").size());
        sent("missingUserObj", "IDSocio", "tag3");
    }

    @Test
    public void jobVacancies() throws Exception {
        reply(TWO);
        assertNotNull(client.getJobObjConfiguration(activity, "key1"));
        sent("jobsConfig", "IDSocio", "key1");

        reply(THREE);
        assertEquals(3, client.getJobsUser(activity, "key2").size());
        sent("getJobs", "IDSocio", "key2");
    }

    @Test
    public void faqs() throws Exception {
        reply(TWO);
        assertNotNull(client.getConfigFaqs("club1"));
        sent("getFaqConfig", "IDSocio", "club1");

        reply(THREE);
        assertEquals(3, client.getCategoriesFaq("2024-05-01").size());
        sent("categoryFaq", "IDSocio", "2024-05-01");

        reply(TWO);
        assertEquals(2, client.getFaqQuestions("2024-05-02", "S", "cat4").size());
        // Arguments map to date, flagVisible and IDSocio, in the order passed.
        sent("getQuestionsFaq", "date", "2024-05-02", "flagVisible", "S", "IDSocio", "cat4");
    }

    @Test
    public void acknowledgements() throws Exception {
        reply(TWO);
        assertNotNull(client.getAcknowledge("2024-05-01"));
        sent("getAknowledge", "IDSocio", "2024-05-01");

        reply(THREE);
        assertEquals(3, client.getAcknowledgeCategories("2024-05-01", "2024-05-03").size());
        // The second argument is sent as fechaHoy alongside IDSocio.
        sent("getCategoryAknowledge", "IDSocio", "2024-05-01", "fechaHoy", "2024-05-03");

        reply(TWO);
        assertEquals(2, client.getAcknowledgeGroups("2024-05-04").size());
        sent("getAknowledgeGroup", "IDSocio", "2024-05-04");

        reply(THREE);
        assertEquals(3, client.getAcknowledgeHistory("2024-05-05").size());
        sent("acknowledgeHistory", "IDSocio", "2024-05-05");
    }

    @Test
    public void candidates() throws Exception {
        reply(TWO);
        // Takes no arguments, so only the common parameters go with the candidatesConfig action.
        assertNotNull(client.getCandidatesConfig());
        sent("candidatesConfig");

        reply(THREE);
        assertEquals(3, client.getCandidates("p1").size());
        sent("getCandidates", "IDSocio", "p1");
    }

    // Branches the jobs rest on.

    @Test
    public void typeDocumentsPickTheActionOfSectionAndUserType() throws Exception {
        // The array index is the section argument. In a member session 0 gives typeDocuments, 1
        // gives typeDocuments1 and 2 gives typeDocuments2.
        String[] member = {"typeDocuments", "typeDocuments1", "typeDocuments2"};
        for (int section = 0; section < 3; section++) {
            reply(TWO);
            assertEquals(2, client.getTypeDocuments(activity, "12", "77", section).size());
            sent(member[section], "IDSocio", "12", "userId", "77");
        }

        // Writing Empleado as the user type makes later calls take the employee branch. commit()
        // writes synchronously, so the very next call already sees it.
        preferences().edit()
                .putString(ClubContext.KEY_USER_TYPE, "Empleado").commit();
        String[] employee = {"employeeTypeDocuments", "employeeTypeDocuments1", "employeeTypeDocuments2"};
        for (int section = 0; section < 3; section++) {
            reply(THREE);
            assertEquals(3, client.getTypeDocuments(activity, "12", "88", section).size());
            // jobRequest cannot be used here because it expects TipoApp to be Socio, so the checks
            // are done by hand with the employee values.
            assertEquals("getToken", received().get("action"));
            Map<String, String> params = received();
            assertEquals(employee[section], params.get("action"));
            assertEquals("Empleado", params.get("TipoApp"));
            // In the employee branch, the second argument (12) is expected under IDUsuario, while
            // the third (88) still goes as userId.
            assertEquals("12", params.get("IDUsuario"));
            assertEquals("88", params.get("userId"));
        }
    }

    @Test
    public void newsForTheSectionUserSendNoUser() throws Exception {
        reply(TWO);
        // The literal SECTION_USER_ID must go out as an empty userId rather than as that text.
        assertEquals(2, client.getNews("news", "12", "SECTION_USER_ID").size());
        sent("news", "IDSocio", "12", "userId", "");
    }

    @Test
    public void refusedPaymentCheckComesBackAsItCame() throws Exception {
        // A refused check is expected back as a response with status false, not as the
        // ServerDataException that other refusals raise.
        reply(refused("Pago rechazado"));
        ClubServerResponse check = client.validatePayEvent("ev5", "R-2", "5000");
        assertFalse(check.status);
        assertEquals("Pago rechazado", check.message);
        // Only the event id and the reference are re-checked for this request.
        sent("validatePayEvent", "idClubEvent", "ev5", "reference", "R-2");
    }
}
