/*
 * Wraps the REST port in an AndroidAnnotations bean: each public method makes one call through
 * proxy, parses the JSON body with the shared Jackson mapper into a ClubServerResponse, and
 * returns its data, one element of it, or the wrapper itself. init must run first; until then
 * mMapper is null and the methods return null without parsing. Requests carry the club id and user
 * type from a ClubContext, a token from TokenHelper, serverDeviceValue and the literal "37". Most
 * methods map a false status to ServerDataException, rethrow IOException, log JSON failures and
 * return null, and turn any other exception into TimeOutException.
 */
package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access.ClubAccessResponse;
import clubs.zerotwo.com.miclubapp.employees.wrappers.pqr.ClubPQRState;
import clubs.zerotwo.com.miclubapp.employees.wrappers.schedule.ClubSchedule;
import clubs.zerotwo.com.miclubapp.homedbManager.ModulesWriteDBManager;
import clubs.zerotwo.com.miclubapp.managers.LabelManager;
import clubs.zerotwo.com.miclubapp.managers.SCManager;
import clubs.zerotwo.com.miclubapp.wrappers.ClubGallery;
import clubs.zerotwo.com.miclubapp.wrappers.ClubGuestMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubInformation;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubRestaurant;
import clubs.zerotwo.com.miclubapp.wrappers.ClubSection;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.ClubToken;
import clubs.zerotwo.com.miclubapp.wrappers.access.ClubAccessContractor;
import clubs.zerotwo.com.miclubapp.wrappers.access.ClubAccessGuest;
import clubs.zerotwo.com.miclubapp.wrappers.access.ClubAccessParameters;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeCategory;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeConfig;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeGroup;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeHistory;
import clubs.zerotwo.com.miclubapp.wrappers.advertising.ClubAdResponse;
import clubs.zerotwo.com.miclubapp.wrappers.benefits.Benefit;
import clubs.zerotwo.com.miclubapp.wrappers.benefits.BenefitCategory;
import clubs.zerotwo.com.miclubapp.wrappers.billing.ClubBilling;
import clubs.zerotwo.com.miclubapp.wrappers.billing.ClubBillingResponse;
import clubs.zerotwo.com.miclubapp.wrappers.candidates.CandidateConfig;
import clubs.zerotwo.com.miclubapp.wrappers.candidates.ClubCandidate;
import clubs.zerotwo.com.miclubapp.wrappers.classifieds.Classified;
import clubs.zerotwo.com.miclubapp.wrappers.classifieds.ClassifiedCategory;
import clubs.zerotwo.com.miclubapp.wrappers.classifieds.ClassifiedConfig;
import clubs.zerotwo.com.miclubapp.wrappers.contactRegister.ClubContactRegConfig;
import clubs.zerotwo.com.miclubapp.wrappers.contactRegister.ClubHistoryContactRegister;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DelConfig;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DelDate;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DelHour;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DeliveryRestaurant;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.OrderUser;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.ProductCategory;
import clubs.zerotwo.com.miclubapp.wrappers.deliverymen.DeliveryMen;
import clubs.zerotwo.com.miclubapp.wrappers.diagnosic.ClubDiagnosic;
import clubs.zerotwo.com.miclubapp.wrappers.diagnosic.ClubHistoryDiagnosic;
import clubs.zerotwo.com.miclubapp.wrappers.directory.ClubContact;
import clubs.zerotwo.com.miclubapp.wrappers.directory.ClubContactComment;
import clubs.zerotwo.com.miclubapp.wrappers.documents.ClubFile;
import clubs.zerotwo.com.miclubapp.wrappers.documents.ClubFilePersonalDocument;
import clubs.zerotwo.com.miclubapp.wrappers.doors.ClubSectionDoor;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubEvents;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubField;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubMyEvent;
import clubs.zerotwo.com.miclubapp.wrappers.events.EventConfig;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ClubExchange;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ClubExchangeStory;
import clubs.zerotwo.com.miclubapp.wrappers.faqs.ClubFaqCategory;
import clubs.zerotwo.com.miclubapp.wrappers.faqs.ClubFaqConfig;
import clubs.zerotwo.com.miclubapp.wrappers.faqs.ClubFaqQuestion;
import clubs.zerotwo.com.miclubapp.wrappers.guests.ClubHistoryGuest;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfBrand;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfClub;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfField;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfHandicapDetail;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfHandicapGame;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfUser;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelGuess;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelMemReservation;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelReservation;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelResponse;
import clubs.zerotwo.com.miclubapp.wrappers.jobvacancies.JobVacancy;
import clubs.zerotwo.com.miclubapp.wrappers.jobvacancies.JobVacancyConfig;
import clubs.zerotwo.com.miclubapp.wrappers.labor.ClubLaborConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.labor.ClubLaborMyPermissions;
import clubs.zerotwo.com.miclubapp.wrappers.localnotifications.ClubFlagLocalNotification;
import clubs.zerotwo.com.miclubapp.wrappers.localnotifications.ClubLocalNotification;
import clubs.zerotwo.com.miclubapp.wrappers.localnotifications.ClubResponseFlagNotification;
import clubs.zerotwo.com.miclubapp.wrappers.mail.ClubMailConfig;
import clubs.zerotwo.com.miclubapp.wrappers.mail.ClubMailResponse;
import clubs.zerotwo.com.miclubapp.wrappers.mail.ClubMailType;
import clubs.zerotwo.com.miclubapp.wrappers.missingobj.MissingObj;
import clubs.zerotwo.com.miclubapp.wrappers.missingobj.MissingObjCategory;
import clubs.zerotwo.com.miclubapp.wrappers.missingobj.MissingObjConfig;
import clubs.zerotwo.com.miclubapp.wrappers.movility.ClubMovility;
import clubs.zerotwo.com.miclubapp.wrappers.news.ClubCommentNews;
import clubs.zerotwo.com.miclubapp.wrappers.news.ClubNews;
import clubs.zerotwo.com.miclubapp.wrappers.news.ClubNewsConfig;
import clubs.zerotwo.com.miclubapp.wrappers.notifications.ClubNotification;
import clubs.zerotwo.com.miclubapp.wrappers.pasalapagina.PasalapaginaInfo;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayPaGoConfig;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayReservationRes;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayResponse;
import clubs.zerotwo.com.miclubapp.wrappers.permissions.SchoolAuth;
import clubs.zerotwo.com.miclubapp.wrappers.permissions.SchoolStudent;
import clubs.zerotwo.com.miclubapp.wrappers.permissions.SchoolStudentResponse;
import clubs.zerotwo.com.miclubapp.wrappers.poll.ClubPollResponse;
import clubs.zerotwo.com.miclubapp.wrappers.poll.ClubVotingConfig;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubArea;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubPQR;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubPQRSType;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubMyReservation;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResDateElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResElementResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResHour;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResHourResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResService;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResTurnType;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.assistant.ClubReservationAssistant;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.assistant.ClubReservationAssistantResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.beneficiaries.ClubReservationMember;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.golf.ClubGolResHourTeeElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.golf.ClubGolfCourseResElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.golf.ClubResGolfElementResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.modes.ClubReservationMode;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.services.ServiceCharacteristics;
import clubs.zerotwo.com.miclubapp.wrappers.routes.ClubRoute;
import clubs.zerotwo.com.miclubapp.wrappers.scorePoll.ClubScorePollConfig;
import clubs.zerotwo.com.miclubapp.wrappers.submodules.ClubSubmodule;
import clubs.zerotwo.com.miclubapp.wrappers.vaccination.ClubVaccineBrand;
import clubs.zerotwo.com.miclubapp.wrappers.vaccination.ClubVaccineConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.vaccination.ClubVaccineUserInformation;
import clubs.zerotwo.com.miclubapp.wrappers.valetParking.ClubMemberVehicle;
import clubs.zerotwo.com.miclubapp.wrappers.valetParking.ClubParkingConfig;
import clubs.zerotwo.com.miclubapp.wrappers.valetParking.ClubReqVehicle;
import clubs.zerotwo.com.miclubapp.wrappers.webview.ClubWebView;
import clubs.zerotwo.com.miclubapp.wrappers.workingTools.ClubScorePollResponse;
import clubs.zerotwo.com.miclubapp.wrappers.workingTools.ClubWorkingToolResponse;

import com.dingo.activities.net.DingoHttpComponentsClientHttpRequestFactory;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.res.StringRes;
import org.androidannotations.rest.spring.annotations.RestService;
import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

@EBean
public class ClubServiceClient {

    @RestService
    ClubServiceRestPort proxy;
    /**
     * Root address handed to proxy.setRootUrl in init. Changing this field after init does not
     * reach the proxy, which keeps the string it was given.
     */
    String baseUrl =  "https://www.app-host.example/services/club.php";

    private static final int CONNECTION_TIME_OUT = 30000;             //used to define the default connection timeout between the rest client and the server, default value is 30 seconds
    /**
     * Socket read timeout in milliseconds, so 30000 is 30 seconds. init applies it to the request
     * factory together with the connect timeout above.
     */
    private static final int READ_TIME_OUT = 30000;

    /**
     * Jackson mapper shared by all request methods. It stays null until init runs, and the methods
     * check it before parsing, so an uninitialised client returns null instead of throwing.
     */
    private ObjectMapper mMapper;

    /**
     * Credentials sent as the "Usuario" and "Clave" form fields by getToken. AndroidAnnotations
     * fills both from string resources named like the fields.
     */
    @StringRes String userToken;
    @StringRes String pwdToken;

    // Request params
    @StringRes String actionGetToken;
    /**
     * These fields are injected from string resources named like each field. Most hold the action
     * value a request names, serverAppVersion, serverDevice and serverTypeApp are used as form
     * keys, and the serverError ones become exception messages.
     */
    @StringRes String actionWorkingTools;
    @StringRes String serverActionAccessEmployeeParameters;
    @StringRes String serverActionAccessParameters;
    @StringRes String serverActionAcknowledgeHistory;
    @StringRes String serverActionAds;
    @StringRes String serverActionAssistants;
    @StringRes String serverActionAssociatedReservations;
    @StringRes String serverActionAuthsMember;
    @StringRes String serverActionBeneficiaries;
    @StringRes String serverActionBenefits;
    @StringRes String serverActionBillingDetail;
    @StringRes String serverActionBillings;
    @StringRes String serverActionCanUserBeAdded;
    @StringRes String serverActionCandidatesConfig;
    @StringRes String serverActionCategoryBenefits;
    @StringRes String serverActionCategoryClassifieds;
    @StringRes String serverActionCategoryFaq;
    @StringRes String serverActionCategoryMissing;
    @StringRes String serverActionClassifieds;
    @StringRes String serverActionCloseSession;
    @StringRes String serverActionClubAreas;
    @StringRes String serverActionClubEmployeeAreas;
    @StringRes String serverActionClubExchange;
    @StringRes String serverActionConfHotel;
    @StringRes String serverActionDatesService;
    @StringRes String serverActionDoors;
    @StringRes String serverActionElementsDateService;
    @StringRes String serverActionElementsHourService;
    @StringRes String serverActionElementsService;
    @StringRes String serverActionEmployeeEvents;
    @StringRes String serverActionEmployeeGalleries;
    @StringRes String serverActionEmployeeNews;
    @StringRes String serverActionEmployeeTypeDocuments;
    @StringRes String serverActionEmployeeTypeDocuments1;
    @StringRes String serverActionEmployeeTypeDocuments2;
    @StringRes String serverActionExchangeMember;
    @StringRes String serverActionFedeBrand;
    @StringRes String serverActionFedeClub;
    @StringRes String serverActionFedeDetailHandicap;
    @StringRes String serverActionFedeField;
    @StringRes String serverActionFedeGamesHandicap;
    @StringRes String serverActionFedeHandicap;
    @StringRes String serverActionFedegolfCardUser;
    @StringRes String serverActionFieldsAccess;
    @StringRes String serverActionGalleries;
    @StringRes String serverActionGetCandidates;
    @StringRes String serverActionGetConfigLabor;
    @StringRes String serverActionGetConfigScorePoll;
    @StringRes String serverActionGetConfigVaccine;
    @StringRes String serverActionGetContactRegConfig;
    @StringRes String serverActionGetContactsRegisterHistory;
    @StringRes String serverActionGetDiagnosicFields;
    @StringRes String serverActionGetDiagnosicHistory;
    @StringRes String serverActionGetEndDateLabor;
    @StringRes String serverActionGetFaqConfig;
    @StringRes String serverActionGetInfoUserVaccine;
    @StringRes String serverActionGetLocalNotification;
    @StringRes String serverActionGetMovilityFields;
    @StringRes String serverActionGetMyPermissionsLabor;
    @StringRes String serverActionGetNewsConfig;
    @StringRes String serverActionGetPQREmployeeTypes;
    @StringRes String serverActionGetPQRStates;
    @StringRes String serverActionGetPQRTypes;
    @StringRes String serverActionGetPaGoConfig;
    @StringRes String serverActionGetPasalapaginaInfo;
    @StringRes String serverActionGetQuestionsFaq;
    @StringRes String serverActionGetReqVehicles;
    @StringRes String serverActionGetReservationsTurnTypes;
    @StringRes String serverActionGetRoutes;
    @StringRes String serverActionGetScorePoll;
    @StringRes String serverActionGetUsersRoute;
    @StringRes String serverActionGetVaccines;
    @StringRes String serverActionGolfCourses;
    @StringRes String serverActionGolfTeeService;
    @StringRes String serverActionGuestHotel;
    @StringRes String serverActionGuestMember;
    @StringRes String serverActionHandicapUserCode;
    @StringRes String serverActionHandicapUserName;
    @StringRes String serverActionHistoryContractors;
    @StringRes String serverActionHistoryGuestV1;
    @StringRes String serverActionHistoryGuestV2;
    @StringRes String serverActionHotelResMember;
    @StringRes String serverActionHoursElementService;
    @StringRes String serverActionHoursService;
    @StringRes String serverActionHoursWithoutElementService;
    @StringRes String serverActionInGroupMemberReservations;
    @StringRes String serverActionInfoMember;
    @StringRes String serverActionIsEmployeeChangedPhoto;
    @StringRes String serverActionIsUserChangedPhoto;
    @StringRes String serverActionLabels;
    @StringRes String serverActionLogin;
    @StringRes String serverActionMemberNotification;
    @StringRes String serverActionMemberPQRS;
    @StringRes String serverActionMemberReservations;
    @StringRes String serverActionMembers;
    @StringRes String serverActionMissingObj;
    @StringRes String serverActionMissingUserObj;
    @StringRes String serverActionModes;
    @StringRes String serverActionNews;
    @StringRes String serverActionPersonalDocuments;
    @StringRes String serverActionPreviousGuestMember;
    @StringRes String serverActionRecoverEmployeePassword;
    @StringRes String serverActionRecoverPassword;
    @StringRes String serverActionRestaurants;
    @StringRes String serverActionRoomsHotel;
    @StringRes String serverActionSchedule;
    @StringRes String serverActionSchoolDelete;
    @StringRes String serverActionSchoolStudents;
    @StringRes String serverActionSchoolValidate;
    @StringRes String serverActionSearchTag;
    @StringRes String serverActionServices;
    @StringRes String serverActionSplash;
    @StringRes String serverActionTypeDocuments;
    @StringRes String serverActionTypeDocuments1;
    @StringRes String serverActionTypeDocuments2;
    @StringRes String serverActionValidatePayHotel;
    @StringRes String serverActionValidatePayRes;
    @StringRes String serverActionVerifyDocument;
    @StringRes String serverActionVotingConfig;
    @StringRes String serverActionWebModule;
    @StringRes String serverAppVersion;
    @StringRes String serverClassifiedConfig;
    @StringRes String serverContactComments;
    @StringRes String serverContactMemberComments;
    /**
     * Form key paired with serverDeviceValue in the POST forms built here. The other proxy calls
     * take serverDeviceValue alone, in a fixed argument position.
     */
    @StringRes String serverDevice;
    @StringRes String serverDeviceValue;
    /**
     * Fallback message for a response whose status is true but whose data is missing. It is used
     * where no server message applies, for example in getSystemParameters, getAccessParameters and
     * getPGConfig.
     */
    @StringRes String serverErrorData;
    @StringRes String serverErrorLoginData;
    /**
     * Prefix joined with a single space to the server's own message. For example, prefix "X" and
     * message "Y" give the exception text "X Y".
     */
    @StringRes String serverErrorResponse;
    @StringRes String serverGetAknowledge;
    @StringRes String serverGetAknowledgeGroup;
    @StringRes String serverGetCategoryAknowledge;
    @StringRes String serverGetContractorDynamic;
    @StringRes String serverGetGuestDynamic;
    @StringRes String serverGetJobs;
    @StringRes String serverGetMail;
    @StringRes String serverGetMailConfig;
    @StringRes String serverGetMailTypes;
    @StringRes String serverGetParkingConfig;
    @StringRes String serverGetSubmodules;
    @StringRes String serverGetVehicles;
    @StringRes String serverJobsConfig;
    @StringRes String serverMissingObjConfig;
    @StringRes String serverRemoveHotelGuest;
    /**
     * Form key under which the user type read from ClubContext is sent.
     */
    @StringRes String serverTypeApp;
    @StringRes String servergetActionServicesReservation;
    @StringRes String setFlagsAction;

    @RootContext
    Context      gContext;

    /**
     * Thrown from the catch-all branches for any exception not handled otherwise, such as a
     * ClassCastException or an unchecked exception raised while calling the proxy. Callers
     * therefore see it for more than timeouts. It is a non-static inner class, so code outside
     * this class needs a client instance to create one.
     */
    public class TimeOutException extends Exception {}
    /**
     * Carries either the server's message, that message after the serverErrorResponse prefix, or a
     * resource text such as serverErrorData. The request methods rethrow it unchanged from their
     * own catch blocks.
     */
    public class ServerDataException extends Exception {
        public ServerDataException(String error){
            super(error);
        }
    }

    /**
     * Must be called once before any request. It builds the mapper, points the proxy at baseUrl
     * and installs a request factory with both timeouts. Without it, mMapper stays null and every
     * method skips parsing.
     */
    public void init(){

        mMapper = new ObjectMapper();
        // Lets JSON property names bind regardless of letter case. For example, a key "Status"
        // still fills a field named status.
        mMapper.configure(MapperFeature.ACCEPT_CASE_INSENSITIVE_PROPERTIES, true);

        proxy.setRootUrl(baseUrl);

        // The new factory replaces the template's default one. The two timeout calls that follow
        // act on whatever factory the template now holds, so they must stay after this assignment.
        DingoHttpComponentsClientHttpRequestFactory requestFactory = new DingoHttpComponentsClientHttpRequestFactory();
        // The casts that follow assume DingoHttpComponentsClientHttpRequestFactory extends
        // SimpleClientHttpRequestFactory. A factory of another type would make init throw
        // ClassCastException.
        proxy.getRestTemplate().setRequestFactory(requestFactory);

        ((SimpleClientHttpRequestFactory) proxy.getRestTemplate().getRequestFactory()).setReadTimeout(READ_TIME_OUT);
        ((SimpleClientHttpRequestFactory) proxy.getRestTemplate().getRequestFactory()).setConnectTimeout(CONNECTION_TIME_OUT);
    }


    //Get System Parameters
    public ClubInformation getSystemParameters(Activity act, String userId)throws IOException, TimeOutException, ServerDataException {

        // Loads the club's start-up data with the splash action and stores each part in
        // ClubContext. It returns the first ClubInformation of the list. It returns null when the
        // activity is missing, the body is empty, mMapper is null, or the JSON cannot be parsed.
        ClubInformation clubInfo = null;

        // Without an activity there is no ClubApplication to read the club context from, so no
        // request is made.
        if (act == null) {
            return null;
        }

        Log.d("CLUBES_SITEOPTION", "site option start");
        // This ClubContext supplies the club id, the user type and the user key name for the
        // request, and it receives the parsed data afterwards.
        ClubContext cContext = ((ClubApplication) act.getApplication()).getContext();

        try {

            String pTokenID = TokenHelper.getToken(this);
            String serverResponse;
            // An empty or null userId selects the request without a user. Otherwise the user key
            // named by getKeyParamWSUserId and the userId value are added, and the same action is
            // sent with the user attached.
            if(TextUtils.isEmpty(userId)) {
                serverResponse = proxy.getServerAction(serverActionSplash, cContext.getCurrentIdClub(), "37", serverDeviceValue, cContext.getUserType(), pTokenID);
            }else{
                serverResponse = proxy.getServerMemberUserAction(serverActionSplash, cContext.getCurrentIdClub(), cContext.getKeyParamWSUserId(), userId, "37", serverDeviceValue, cContext.getUserType(), pTokenID);
            }

            if (!TextUtils.isEmpty(serverResponse) && mMapper != null) {

                // The anonymous TypeReference subclass keeps the generic type
                // List<ClubInformation> at runtime, which a plain class literal would lose, so
                // Jackson builds ClubInformation objects rather than maps.
                ClubServerResponse<List<ClubInformation>> response = mMapper.readValue(serverResponse, new TypeReference<ClubServerResponse<List<ClubInformation>>>() {});

                // A false status puts the server's message straight into ServerDataException,
                // without the serverErrorResponse prefix most other methods add.
                if (!response.status) {
                    throw new ServerDataException(response.message);
                }else if(response.data == null) {
                    throw new ServerDataException(serverErrorData);
                }else{
                    // Only the first element is used. An empty list throws
                    // IndexOutOfBoundsException, which the generic catch below turns into
                    // TimeOutException.
                    clubInfo = response.data.get(0);

                    // All ClubContext writes happen before notifyWriteDB, so the notification is
                    // sent only after the splashes, geo data, club record, handicap labels and
                    // module lists have been stored.
                    cContext.writeSplash(clubInfo.splashes);
                    cContext.writeGeoGeneral(clubInfo.geoInfo);
                    cContext.writeInfoClub(clubInfo);
                    cContext.writeLabelsLoginHandicap(clubInfo);
                    cContext.writeAppModules(clubInfo.appDrawerModules, clubInfo.appCenterModules);
                    // getInstance may return null. In that case the notification is skipped, but
                    // the data already written to ClubContext is kept.
                    ModulesWriteDBManager dbManager = ModulesWriteDBManager.getInstance();
                    if (dbManager != null) {
                        dbManager.notifyWriteDB();
                    }

                }
            }
        } catch (JsonProcessingException e) {
            // JsonProcessingException extends IOException, so this catch must stay above the
            // IOException one. A malformed body is only logged, clubInfo stays null, and the
            // caller gets null instead of an exception.
            Log.d("info:json_Error", e.toString());
        } catch (IOException ioex) {
            Log.d("info:ioexception_Error", ioex.toString());
            // Network errors keep their own type, so callers can tell them apart from rejections
            // reported by the server.
            throw ioex;
        } catch (ServerDataException sdex) {
            // This catch is needed because the catch for Exception below would otherwise turn the
            // ServerDataException thrown above into a TimeOutException.
            throw sdex;
        } catch(Exception e) {
            Log.d("info:exception_Error", e.toString());
            // Anything else, for example an unchecked exception from the proxy or a failed cast of
            // the application, is reported as TimeOutException. Only its text is logged.
            throw new TimeOutException();
        }

        return clubInfo;
    }

    //Get Info member
    public ClubMember getInfoMember(Activity act, String user)throws IOException, TimeOutException, ServerDataException {

        // Fetches the member record by posting the user through SCManager. The value passes
        // through ednc before sending. The returned data string passes through decnc and is then
        // parsed as ClubMember and written to ClubContext. Returns null when the activity is null
        // or nothing could be parsed.
        ClubMember member = null;

        if (act != null) {
            ClubContext cContext = ((ClubApplication)act.getApplication()).getContext();
            SCManager sManager  = SCManager.getInstance();

            // The user value is transformed with ednc before it goes into the "data" field. login
            // sends its user value without this step.
            String pUser = sManager.ednc(user);

            try {
                String pTokenID = TokenHelper.getToken(this);

                // LinkedMultiValueMap keeps insertion order and allows several values per key.
                // This form carries the action, the data, the "37" literal under serverAppVersion,
                // device, user type, token and club id.
                MultiValueMap<String, Object> params = new LinkedMultiValueMap<>();
                params.add("action",serverActionInfoMember);
                params.add("data",pUser);
                params.add(serverAppVersion,"37");
                params.add(serverDevice,serverDeviceValue);
                params.add(serverTypeApp,cContext.getUserType());
                params.add("TokenID",pTokenID);
                params.add("IDClub",cContext.getCurrentIdClub());
                String serverResponse = proxy.setServerPost(params);

                if (!TextUtils.isEmpty(serverResponse) && mMapper != null) {

                    // The raw ClubServerResponse type leaves data as whatever Jackson produced, so
                    // it is cast to String below. A data value that is not a string raises
                    // ClassCastException, which is reported as TimeOutException.
                    ClubServerResponse response = mMapper.readValue(serverResponse, new TypeReference<ClubServerResponse>(){});
                    // Response valid.
                    if(!response.status){
                        throw new ServerDataException(response.message);
                    }else{
                        if (response.data != null) {
                            String data = sManager.decnc((String) response.data);
                            member = mMapper.readValue(data,new TypeReference<ClubMember>() {});
                            // The member is stored here, so ClubContext is updated even if the
                            // caller ignores the return value.
                            cContext.writeMemberInfo(member);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                // A parse failure of either the envelope or the decoded member is logged, and
                // member stays null.
                Log.d("json_Error", e.toString());
            } catch (IOException ioex) {
                throw ioex;
            } catch(ServerDataException sdex){
                throw sdex;
            } catch(Exception e) {
                throw new TimeOutException();
            }
        }

        return member;
    }

    //Login
    public ClubMember login(Activity act, String user) throws IOException, TimeOutException, ServerDataException {
        // Posts the login action with the user value as given. The data string is decoded with
        // decnc, parsed as ClubMember and stored, and then the user and member.idClub are passed
        // to logaxz. Returns null when the activity is null, the body is empty, status is true
        // with no data, or the JSON fails.
        ClubMember member = null;

        if (act != null) {
            ClubContext cContext = ((ClubApplication) act.getApplication()).getContext();

            try {
                String pTokenID = TokenHelper.getToken(this);

                MultiValueMap<String, Object> params = new LinkedMultiValueMap<>();
                params.add("action", serverActionLogin);
                params.add("data", user);
                params.add(serverAppVersion, "37");
                params.add(serverDevice, serverDeviceValue);
                params.add(serverTypeApp, cContext.getUserType());
                params.add("TokenID", pTokenID);
                params.add("IDClub", cContext.getCurrentIdClub());
                String serverResponse = proxy.setServerPost(params);

                // TextUtils.isEmpty is also true for null, so a null body takes the same path as
                // an empty one and the method returns null.
                if (!TextUtils.isEmpty(serverResponse) && mMapper != null) {
                    ClubServerResponse response = mMapper.readValue(serverResponse, new TypeReference<ClubServerResponse>(){});
                    // Response valid.
                    if(!response.status) {
                        throw new ServerDataException(response.message);
                    }else {
                        if (response.data != null) {
                            // The SCManager instance is fetched only once data is present, because
                            // only the response goes through decnc here.
                            SCManager sManager = SCManager.getInstance();
                            String data = sManager.decnc((String) response.data);
                            member = mMapper.readValue(data,new TypeReference<ClubMember>() {});
                            cContext.writeMemberInfo(member);
                            // logaxz is called only after the member is stored. It receives the
                            // activity, the user value that was sent, and the idClub of the parsed
                            // member.
                            cContext.logaxz(act,user, member.idClub);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                // JSON failures here cover both the outer response and the decoded member text.
                // Either way the result is null and nothing is written to ClubContext.
                Log.d("json_Error", e.toString());
            } catch (IOException ioex) {
                throw ioex;
            } catch(ServerDataException sdex) {
                throw sdex;
            } catch(Exception e) {
                throw new TimeOutException();
            }
        }

        return member;
    }

    //Recover Password
    public ClubServerResponse recoverPassword(Activity act, String email) throws IOException, TimeOutException, ServerDataException {

        // Asks the server to start password recovery for an email address. When status is true, it
        // returns the whole parsed response, typed with ClubMember data. It returns null for a
        // null activity, an empty body or JSON that cannot be parsed.
        ClubServerResponse<ClubMember> response = null;

        if (act != null) {

            try {

                String pTokenID = TokenHelper.getToken(this);
                ClubContext cContext = ((ClubApplication)act.getApplication()).getContext();
                // Employees use a separate action. A user type equal to "Empleado" in any letter
                // case, such as "EMPLEADO", switches to serverActionRecoverEmployeePassword. A
                // null user type throws NullPointerException, which is reported as
                // TimeOutException.
                String serverAction = serverActionRecoverPassword;
                if(cContext.getUserType().equalsIgnoreCase("Empleado")){
                    serverAction = serverActionRecoverEmployeePassword;
                }

                // The email comes right after the action, before the club id, in the order this
                // proxy method expects.
                String serverResponse = proxy.recoverPassword(serverAction, email, cContext.getCurrentIdClub(),"37",serverDeviceValue,cContext.getUserType(),pTokenID);
                if ( serverResponse != null && !TextUtils.isEmpty(serverResponse) && mMapper != null) {
                    response = mMapper.readValue(serverResponse, new TypeReference<ClubServerResponse<ClubMember>>() {});
                    // Response valid.
                    if(!response.status) {
                        throw new ServerDataException(response.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException ioex) {
                throw ioex;
            } catch(ServerDataException sdex) {
                throw sdex;
            } catch(Exception e) {
                throw new TimeOutException();
            }
        }

        return response;
    }

    //Sections
    public List<ClubSection> getSectionContent(Activity act, String serverAction, String userId) throws IOException, TimeOutException, ServerDataException {

        // Returns the sections listed by an action the caller chooses, with or without a user.
        // Returns null when the activity is null, the body is empty or the JSON fails. Error text
        // joins serverErrorResponse to the server message.
        List<ClubSection> sections = null;

        if (act != null) {

            ClubContext cContext = ((ClubApplication)act.getApplication()).getContext();

            try {

                String pTokenID = TokenHelper.getToken(this);
                String serverResponse;
                // As in getSystemParameters, an empty userId leaves the user key and value out of
                // the request.
                if(TextUtils.isEmpty(userId)) {
                    serverResponse = proxy.getServerAction(serverAction, cContext.getCurrentIdClub(), "37", serverDeviceValue, cContext.getUserType(), pTokenID);
                }else{
                    serverResponse = proxy.getServerMemberUserAction(serverAction, cContext.getCurrentIdClub(), cContext.getKeyParamWSUserId(), userId, "37", serverDeviceValue, cContext.getUserType(), pTokenID);
                }

                if (serverResponse != null && !TextUtils.isEmpty(serverResponse) && mMapper != null) {
                    ClubServerResponse<List<ClubSection>> response = mMapper.readValue(serverResponse, new TypeReference<ClubServerResponse<List<ClubSection>>>() {});
                    // Response valid.
                    if(!response.status){
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }else{
                        // data is returned as parsed. With status true it may still be null or
                        // empty, and callers must handle both.
                        sections = response.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException ioex) {
                throw ioex;
            } catch(ServerDataException sdex) {
                throw sdex;
            } catch(Exception e) {
                throw new TimeOutException();
            }
        }

        return sections;
    }

    //News
    public List<ClubNews> getNews(String serverAction, String section, String userId) throws IOException, TimeOutException, ServerDataException {

        // Reads the news of one section through the injected root context instead of an activity.
        // Returns the parsed list, or null when the root context is missing, the body is empty or
        // the JSON fails.
        List<ClubNews> newsList = null;

        if (gContext != null) {

            ClubApplication cApp = (ClubApplication)gContext.getApplicationContext();
            ClubContext cContext = cApp.getContext();

            try {
                String pTokenID = TokenHelper.getToken(this);

                // The marker "SECTION_USER_ID" is replaced by an empty user id before sending, so
                // the section is requested without a specific user. Any other value, including
                // null, is sent unchanged.
                if(!TextUtils.isEmpty(userId) && userId.equals("SECTION_USER_ID")) {
                    userId = "";
                }

                // Arguments follow the proxy method's order: action, club id, user key name,
                // section, user id, then the shared literal, device, user type and token.
                String serverResponse = proxy.getServerSectionAction(serverAction, cContext.getCurrentIdClub(), cContext.getKeyParamWSUserId(), section, userId, "37", serverDeviceValue, cContext.getUserType(), pTokenID);

                if ( serverResponse != null && !TextUtils.isEmpty(serverResponse)&& mMapper != null) {
                    ClubServerResponse<List<ClubNews>> response = mMapper.readValue(serverResponse, new TypeReference<ClubServerResponse<List<ClubNews>>>() {});
                    // Response valid.
                    if(!response.status){
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }else {
                        newsList = response.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException ioex) {
                throw ioex;
            } catch(ServerDataException sdex) {
                throw sdex;
            } catch(Exception e) {
                throw new TimeOutException();
            }
        }

        return newsList;
    }

    /**
     * Loads the comments of one news item. After the action come detail and category, then club
     * id, user key name and user, in the proxy's order. Returns null when the root context is
     * missing or the body is empty or cannot be parsed.
     */
    public List<ClubCommentNews> getCommentNews(String serverAction, String user, String category, String detail) throws IOException, TimeOutException, ServerDataException {

        List<ClubCommentNews> comments = null;

        if (gContext != null) {

            ClubApplication cApp = (ClubApplication)gContext.getApplicationContext();
            ClubContext cContext = cApp.getContext();

            try {

                String pTokenID = TokenHelper.getToken(this);
                // No placeholder replacement is done here, so a "SECTION_USER_ID" user would be
                // sent literally. getNews and getEvents strip it, but this method does not.
                String serverResponse = proxy.getServerPageAction(serverAction,detail,category,cContext.getCurrentIdClub(),cContext.getKeyParamWSUserId(),user,"37",serverDeviceValue,cContext.getUserType(),pTokenID);

                if (serverResponse != null && !TextUtils.isEmpty(serverResponse)&& mMapper != null) {
                    ClubServerResponse<List<ClubCommentNews>> response = mMapper.readValue(serverResponse, new TypeReference<ClubServerResponse<List<ClubCommentNews>>>() {});
                    // Response valid.
                    if(!response.status){
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }else {
                        comments = response.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException ioex) {
                throw ioex;
            } catch(ServerDataException sdex) {
                throw sdex;
            } catch(Exception e) {
                throw new TimeOutException();
            }
        }

        return comments;
    }

    //Restaurants
    public List<ClubRestaurant> getRestaurants() throws IOException, TimeOutException, ServerDataException {

        // Lists the club's restaurants with the fixed restaurants action and no user or section.
        // Returns null when the root context is null or the body cannot be used, and returns data
        // as parsed when status is true.
        List<ClubRestaurant> restaurantsList = null;

        if (gContext != null) {

            ClubApplication cApp = (ClubApplication)gContext.getApplicationContext();
            ClubContext cContext = cApp.getContext();

            try {

                String pTokenID = TokenHelper.getToken(this);
                String serverResponse = proxy.getServerAction(serverActionRestaurants, cContext.getCurrentIdClub(), "37", serverDeviceValue, cContext.getUserType(), pTokenID);

                if (serverResponse != null && !TextUtils.isEmpty(serverResponse) && mMapper != null ) {
                    ClubServerResponse<List<ClubRestaurant>> response = mMapper.readValue(serverResponse, new TypeReference<ClubServerResponse<List<ClubRestaurant>>>() {});
                    // Response valid.
                    if(!response.status){
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }else{
                        restaurantsList = response.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException ioex) {
                throw ioex;
            } catch(ServerDataException sdex) {
                throw sdex;
            } catch(Exception e) {
                throw new TimeOutException();
            }
        }

        return restaurantsList;
    }

    // Get config events
    public EventConfig getEventConfig(String serverAction, String subModuleId) throws IOException, TimeOutException, ServerDataException {

        // Fetches the event settings for a submodule. subModuleId goes in the user value slot of
        // getServerMemberUserAction, right after the user key name. A true status with null data
        // returns null rather than throwing.
        EventConfig eventConfig = null;

        if (gContext != null) {

            ClubApplication cApp = (ClubApplication)gContext.getApplicationContext();
            ClubContext cContext = cApp.getContext();

            try {

                String pTokenID = TokenHelper.getToken(this);
                String serverResponse = proxy.getServerMemberUserAction(serverAction, cContext.getCurrentIdClub(), cContext.getKeyParamWSUserId(), subModuleId, "37", serverDeviceValue, cContext.getUserType(), pTokenID);

                if (serverResponse != null && !TextUtils.isEmpty(serverResponse) && mMapper != null) {
                    ClubServerResponse<EventConfig> response = mMapper.readValue(serverResponse, new TypeReference<ClubServerResponse<EventConfig>>() {});

                    // The else below binds to this if, so data is read only when status is true.
                    if(!response.status){
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }

                    else
                    if (response.data != null) {
                        eventConfig = response.data;
                    }
                }

            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException ioex) {
                throw ioex;
            } catch(ServerDataException sdex) {
                throw sdex;
            } catch(Exception e) {
                throw new TimeOutException();
            }
        }

        return eventConfig;
    }


    /**
     * Lists the events of a section for one date string and submodule. resp is assigned on every
     * path inside the try, including an explicit null for an empty body and for a JSON failure.
     * The missing-context case returns null from the outer else.
     */
    public List<ClubEvents> getEvents(String idSection, String dateString, String userId, String subModuleId) throws IOException, ServerDataException, TimeOutException {

        if (gContext != null ) {


            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            List<ClubEvents> resp;

            try {
                String serverToken = TokenHelper.getToken(this);


                // the placeholder user id is sent as an empty one
                String localUserId = userId ;
                // The placeholder check runs only for a non-empty id, so a null userId stays null
                // and is sent as such.
                if( !TextUtils.isEmpty(userId) && userId.equals("SECTION_USER_ID"))
                {
                    localUserId = "" ;
                }

                // idSection is the first argument here, where most proxy calls take an action
                // string. subModuleId is appended after the token.
                String serverResponse = proxy.getServerSectionDateAction( idSection, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(),  dateString, localUserId , "37", serverDeviceValue, clubContext.getUserType(), serverToken, subModuleId) ;

                if (serverResponse != null && !TextUtils.isEmpty(serverResponse) && mMapper != null ) {

                    ClubServerResponse<List<ClubEvents>> response = mMapper.readValue(
                            serverResponse,
                            new TypeReference<ClubServerResponse<List<ClubEvents>>>() {
                            });

                    if (response.status) {
                        resp = response.data;
                    } else {
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }
                }
                else {
                    resp = null ;
                }
            }
            catch (JsonProcessingException jpe)
            {
                Log.d("json_Error", jpe.toString());

                resp = null ;
            }
            catch (IOException ioex ) {
                throw ioex ;
            }
            catch( ServerDataException sde )
            {
                throw sde ;
            }
            catch( Exception e )
            {
                throw new TimeOutException() ;
            }

            return resp ;
        }
        else
            return null;

    }

    /**
     * Lists the galleries of a section. It follows getEvents, including the placeholder user id
     * and null for a missing context or an unusable body, and adds a separate action for
     * employees.
     */
    public List<ClubGallery> getGalleries( String idSection, String userId ) throws IOException, ServerDataException, TimeOutException {

        if (gContext != null ) {

            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();


            List<ClubGallery> resp;

            try {
                String serverToken = TokenHelper.getToken(this);


                // the placeholder user id is sent as an empty one
                String localUserId = userId ;
                if( !TextUtils.isEmpty(userId) && userId.equals("SECTION_USER_ID"))
                {
                    localUserId = "" ;
                }

                String action = serverActionGalleries ;
                // equalsIgnoreCase on a null user type throws NullPointerException, which the
                // final catch reports as TimeOutException. Any casing of "Empleado" selects
                // serverActionEmployeeGalleries.
                if( clubContext.getUserType().equalsIgnoreCase( "Empleado"))
                    action = serverActionEmployeeGalleries ;

                String serverResponse = proxy.getServerSectionAction( action, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idSection, localUserId , "37", serverDeviceValue, clubContext.getUserType(), serverToken) ;

                if (serverResponse != null && !TextUtils.isEmpty(serverResponse) && mMapper != null ) {

                    ClubServerResponse<List<ClubGallery>> response = mMapper.readValue(
                            serverResponse,
                            new TypeReference<ClubServerResponse<List<ClubGallery>>>() {
                            });

                    if (response.status) {
                        resp = response.data;
                    } else {
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }
                }
                else {
                    resp = null ;
                }
            }
            catch (JsonProcessingException jpe)
            {
                Log.d("json_Error", jpe.toString());

                resp = null ;
            }
            catch (IOException ioex ) {
                throw ioex ;
            }
            catch( ServerDataException sde )
            {
                throw sde ;
            }
            catch( Exception e )
            {
                throw new TimeOutException() ;
            }

            return resp ;
        }
        else
            return null;

    }

    /**
     * Lists directory contacts. userId is sent as given, without the placeholder replacement used
     * for news and galleries.
     */
    public List<ClubContact> getContacts( String idSection, String userId ) throws IOException, ServerDataException, TimeOutException {

        if (gContext != null ) {


            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            List<ClubContact> resp;

            try {
                String serverToken = TokenHelper.getToken(this);

                // idSection fills the first slot of getServerQueryAction, which getMails and
                // getDoors fill with an action string, so the caller supplies the action-like
                // value here.
                String serverResponse = proxy.getServerQueryAction( idSection, clubContext.getCurrentIdClub(), userId, "37", serverDeviceValue, clubContext.getUserType(), serverToken) ;

                if (serverResponse != null && !TextUtils.isEmpty(serverResponse) && mMapper != null ) {

                    ClubServerResponse<List<ClubContact>> response = mMapper.readValue(
                            serverResponse,
                            new TypeReference<ClubServerResponse<List<ClubContact>>>() {
                            });

                    if (response.status) {
                        resp = response.data;
                    } else {

                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }
                }
                else {
                    resp = null ;
                }
            }
            catch (JsonProcessingException jpe)
            {
                Log.d("json_Error", jpe.toString());

                resp = null ;
            }
            catch (IOException ioex ) {
                throw ioex ;
            }
            catch( ServerDataException sde )
            {
                throw sde ;
            }
            catch( Exception e )
            {
                throw new TimeOutException() ;
            }

            return resp ;
        }
        else
            return null;

    }

    /**
     * Lists the guests for a submodule through getServerMemberAction. Besides the shared fields,
     * only the club id and subModuleId identify the request. Returns null for a null activity, an
     * empty body or bad JSON.
     */
    public List<ClubGuestMember> getMemberGuests( Activity activity, String subModuleId ) throws IOException, ServerDataException, TimeOutException {

        if ( activity != null ) {


            ClubContext clubContext = ((ClubApplication)activity.getApplication()).getContext();

            List<ClubGuestMember> resp;

            try {
                String serverToken = TokenHelper.getToken(this);

                String serverResponse = proxy.getServerMemberAction( serverActionGuestMember, clubContext.getCurrentIdClub(), subModuleId, "37", serverDeviceValue, clubContext.getUserType(), serverToken) ;

                if (serverResponse != null && !TextUtils.isEmpty(serverResponse) && mMapper != null ) {

                    ClubServerResponse<List<ClubGuestMember>> response = mMapper.readValue(
                            serverResponse,
                            new TypeReference<ClubServerResponse<List<ClubGuestMember>>>() {
                            });

                    if (response.status) {
                        resp = response.data;
                    } else {

                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }
                }
                else {
                    resp = null ;
                }
            }
            catch (JsonProcessingException jpe)
            {
                Log.d("json_Error", jpe.toString());

                resp = null ;
            }
            catch (IOException ioex ) {
                throw ioex ;
            }
            catch( ServerDataException sde )
            {
                throw sde ;
            }
            catch( Exception e )
            {
                throw new TimeOutException() ;
            }

            return resp ;
        }
        else
            return null;

    }

    /**
     * Same request shape as getMemberGuests, with the previous-guest action instead. Both results
     * parse into ClubGuestMember lists.
     */
    public List<ClubGuestMember> getPreviousGuestMember( Activity activity, String subModuleId ) throws IOException, ServerDataException, TimeOutException {

        if ( activity != null ) {


            ClubContext clubContext = ((ClubApplication)activity.getApplication()).getContext();

            List<ClubGuestMember> resp;

            try {
                String serverToken = TokenHelper.getToken(this);

                String serverResponse = proxy.getServerMemberAction( serverActionPreviousGuestMember, clubContext.getCurrentIdClub(), subModuleId, "37", serverDeviceValue, clubContext.getUserType(), serverToken) ;

                if (serverResponse != null && !TextUtils.isEmpty(serverResponse) && mMapper != null ) {

                    ClubServerResponse<List<ClubGuestMember>> response = mMapper.readValue(
                            serverResponse,
                            new TypeReference<ClubServerResponse<List<ClubGuestMember>>>() {
                            });

                    if (response.status) {
                        resp = response.data;
                    } else {

                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }
                }
                else {
                    resp = null ;
                }
            }
            catch (JsonProcessingException jpe)
            {
                Log.d("json_Error", jpe.toString());

                resp = null ;
            }
            catch (IOException ioex ) {
                throw ioex ;
            }
            catch( ServerDataException sde )
            {
                throw sde ;
            }
            catch( Exception e )
            {
                throw new TimeOutException() ;
            }

            return resp ;
        }
        else
            return null;

    }

    /**
     * Cancels a guest invitation with the caller's action and returns the untyped response, so the
     * caller can read status and message. A false status throws with the prefixed message. An
     * empty body or bad JSON yields null.
     */
    public ClubServerResponse cancelGuestInvitation(Activity activity, String invitationId, String subModuleId, String serverAction) throws IOException, ServerDataException, TimeOutException
    {

        if ( activity != null ) {


            ClubContext clubContext = ((ClubApplication)activity.getApplication()).getContext();

            ClubServerResponse response;

            try {
                String serverToken = TokenHelper.getToken(this);

                // invitationId comes before subModuleId, and both follow the club id in this proxy
                // method.
                String serverResponse = proxy.cancelGuestInvitationAction( serverAction, clubContext.getCurrentIdClub(), invitationId, subModuleId, "37", serverDeviceValue, clubContext.getUserType(), serverToken) ;

                if (serverResponse != null && !TextUtils.isEmpty(serverResponse) && mMapper != null ) {

                    response = mMapper.readValue(
                            serverResponse,
                            new TypeReference<ClubServerResponse>() {
                            });

                    if (!response.status) {

                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }
                }
                else {
                    response = null ;
                }
            }
            catch (JsonProcessingException jpe)
            {
                Log.d("json_Error", jpe.toString());

                response = null ;
            }
            catch (IOException ioex ) {
                throw ioex ;
            }
            catch( ServerDataException sde )
            {
                throw sde ;
            }
            catch( Exception e )
            {
                throw new TimeOutException() ;
            }

            return response ;
        }
        else
            return null;

    }

    /**
     * Mirrors cancelGuestInvitation for authorisations. authoId and subModuleId go to
     * cancelAutorizationAction in the positions the invitation id and submodule take there, and
     * the results follow the same rules.
     */
    public ClubServerResponse cancelAutorization(Activity activity, String authoId, String subModuleId, String serverAction) throws IOException, ServerDataException, TimeOutException
    {

        if ( activity != null ) {


            ClubContext clubContext = ((ClubApplication)activity.getApplication()).getContext();

            ClubServerResponse response;

            try {
                String serverToken = TokenHelper.getToken(this);

                String serverResponse = proxy.cancelAutorizationAction( serverAction, clubContext.getCurrentIdClub(), authoId, subModuleId, "37", serverDeviceValue, clubContext.getUserType(), serverToken) ;

                if (serverResponse != null && !TextUtils.isEmpty(serverResponse) && mMapper != null ) {

                    response = mMapper.readValue(
                            serverResponse,
                            new TypeReference<ClubServerResponse>() {
                            });

                    if (!response.status) {

                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }
                }
                else {
                    response = null ;
                }
            }
            catch (JsonProcessingException jpe)
            {
                Log.d("json_Error", jpe.toString());

                response = null ;
            }
            catch (IOException ioex ) {
                throw ioex ;
            }
            catch( ServerDataException sde )
            {
                throw sde ;
            }
            catch( Exception e )
            {
                throw new TimeOutException() ;
            }

            return response ;
        }
        else
            return null;

    }

    /**
     * Lists reservation services for a section. idSection is sent in the user slot of
     * getServerMemberUserAction, after the user key name. Returns null for a null activity or an
     * unusable body.
     */
    public List<ClubResService> getServices( Activity activity, String idSection ) throws IOException, ServerDataException, TimeOutException {

        if ( activity != null ) {


            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();


            List<ClubResService> resp;

            try {
                String serverToken = TokenHelper.getToken(this);

                String serverResponse = proxy.getServerMemberUserAction( serverActionServices, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idSection, "37", serverDeviceValue, clubContext.getUserType(), serverToken) ;

                if (serverResponse != null && !TextUtils.isEmpty(serverResponse) && mMapper != null ) {

                    ClubServerResponse<List<ClubResService>> response = mMapper.readValue(
                            serverResponse,
                            new TypeReference<ClubServerResponse<List<ClubResService>>>() {
                            });

                    if (response.status) {
                        resp = response.data;
                    } else {

                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }
                }
                else {
                    resp = null ;
                }
            }
            catch (JsonProcessingException jpe)
            {
                Log.d("json_Error", jpe.toString());

                resp = null ;
            }
            catch (IOException ioex ) {
                throw ioex ;
            }
            catch( ServerDataException sde )
            {
                throw sde ;
            }
            catch( Exception e )
            {
                throw new TimeOutException() ;
            }

            return resp ;
        }
        else
            return null;

    }

    /**
     * Lists documents for a section. The action is picked from the section number and the user
     * type, and the ClubFile list is returned as parsed.
     */
    public List<ClubFile> getTypeDocuments(Activity activity, String idSection, String userId, int  section ) throws IOException, ServerDataException, TimeOutException {

        if ( activity != null ) {


            ClubContext clubContext = ((ClubApplication)activity.getApplication()).getContext();

            List<ClubFile> resp;

            try {
                String serverToken = TokenHelper.getToken(this);

                String action = serverActionTypeDocuments ;

                // the action depends on the section and on whether the user is an employee
                switch( section )
                {
                    // Sections 0, 1 and 2 each have a member action and an employee action. For
                    // example, section 1 with user type "empleado" sends
                    // serverActionEmployeeTypeDocuments1. Any other number matches no case and
                    // keeps serverActionTypeDocuments, even for employees.
                    case 0:
                        action = serverActionTypeDocuments ;
                        if( clubContext.getUserType().equalsIgnoreCase( "Empleado"))
                            action = serverActionEmployeeTypeDocuments ;
                        break;
                    case 1:

                        action = serverActionTypeDocuments1 ;
                        if( clubContext.getUserType().equalsIgnoreCase( "Empleado"))
                            action = serverActionEmployeeTypeDocuments1 ;
                        break;
                    case 2:
                        action = serverActionTypeDocuments2 ;
                        if( clubContext.getUserType().equalsIgnoreCase( "Empleado"))
                            action = serverActionEmployeeTypeDocuments2 ;
                        break;
                }

                // idSection and userId follow the user key name, in the order
                // getServerMemberUserSubModuleAction expects.
                String serverResponse = proxy.getServerMemberUserSubModuleAction(action, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idSection, userId, "37", serverDeviceValue, clubContext.getUserType(), serverToken) ;

                if (serverResponse != null && !TextUtils.isEmpty(serverResponse) && mMapper != null ) {

                    ClubServerResponse<List<ClubFile>> response = mMapper.readValue(
                            serverResponse,
                            new TypeReference<ClubServerResponse<List<ClubFile>>>() {
                            });

                    if (response.status) {
                        resp = response.data;
                    } else {

                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }
                }
                else {
                    resp = null ;
                }
            }
            catch (JsonProcessingException jpe)
            {
                Log.d("json_Error", jpe.toString());

                resp = null ;
            }
            catch (IOException ioex ) {
                throw ioex ;
            }
            catch( ServerDataException sde )
            {
                throw sde ;
            }
            catch( Exception e )
            {
                throw new TimeOutException() ;
            }

            return resp ;
        }
        else
            return null;

    }

    /**
     * Lists the bookable elements of a service type through getServerServiceAction. No user is
     * sent. Returns null for a null activity or when the body is empty or cannot be parsed.
     */
    public List<ClubResElement> getElements( Activity activity, String serviceType ) throws IOException, ServerDataException, TimeOutException {

        if ( activity != null ) {


            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();


            List<ClubResElement> resp;

            try {
                String serverToken = TokenHelper.getToken(this);

                String serverResponse = proxy.getServerServiceAction( serverActionElementsService, clubContext.getCurrentIdClub(), serviceType, "37", serverDeviceValue, clubContext.getUserType(), serverToken) ;

                if (serverResponse != null && !TextUtils.isEmpty(serverResponse) && mMapper != null ) {

                    ClubServerResponse<List<ClubResElement>> response = mMapper.readValue(
                            serverResponse,
                            new TypeReference<ClubServerResponse<List<ClubResElement>>>() {
                            });

                    if (response.status) {
                        resp = response.data;
                    } else {

                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }
                }
                else {
                    resp = null ;
                }
            }
            catch (JsonProcessingException jpe)
            {
                Log.d("json_Error", jpe.toString());

                resp = null ;
            }
            catch (IOException ioex ) {
                throw ioex ;
            }
            catch( ServerDataException sde )
            {
                throw sde ;
            }
            catch( Exception e )
            {
                throw new TimeOutException() ;
            }

            return resp ;
        }
        else
            return null;

    }

    /**
     * Returns the whole parsed response rather than only its data, so callers can also read the
     * message. A true status with null data is treated as an error and throws, unlike most list
     * methods here.
     */
    public ClubServerResponse<List<ClubResService>> getDates(String serviceType, String idSection, String userId, String idService) throws IOException, ServerDataException, TimeOutException {

        if (gContext != null ) {

            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            ClubServerResponse<List<ClubResService>> resp;

            try {
                String serverToken = TokenHelper.getToken(this);

                // Eleven arguments go to the proxy. The user key name and idService are appended
                // after the token in this call's order.
                String serverResponse = proxy.getServerDateServiceAction( serverActionDatesService , idSection, clubContext.getCurrentIdClub(), serviceType, userId, "37", serverDeviceValue, clubContext.getUserType(), serverToken, clubContext.getKeyParamWSUserId(), idService) ;

                if (serverResponse != null && !TextUtils.isEmpty(serverResponse) && mMapper != null ) {

                    ClubServerResponse<List<ClubResService>> response = mMapper.readValue(
                            serverResponse,
                            new TypeReference<ClubServerResponse<List<ClubResService>>>() {
                            });

                    if (response.status) {

                        if( response.data == null ) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        }
                        else {
                            resp = response  ;
                        }
                    } else
                        throw new ServerDataException(serverErrorResponse + " " + response.message) ;

                }
                else {
                    resp = null ;
                }
            }
            catch (JsonProcessingException jpe)
            {
                Log.d("json_Error", jpe.toString());

                resp = null ;
            }
            catch (IOException ioex ) {
                throw ioex ;
            }
            catch( ServerDataException sde )
            {
                throw sde ;
            }
            catch( Exception e )
            {
                throw new TimeOutException() ;
            }

            return resp ;
        }
        else
            return null;

    }

    /**
     * Loads the availability of one element over a date range. The response is parsed as a list of
     * services, and the result is the first date-element list of the first service.
     */
    public List<ClubResDateElement> getElementsDate( Activity activity, String serviceType, String idElement, int dateType, String dateInitString, String dateEndString, String idService ) throws IOException, ServerDataException, TimeOutException {

        if ( activity != null ) {


            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();


            List<ClubResDateElement> retElement;

            try {
                String serverToken = TokenHelper.getToken(this);

                // dateType is turned into text by concatenation, so 2 is sent as "2". idService
                // follows the user key name.
                String serverResponse = proxy.getServerServiceDateTurnsAction( serverActionElementsDateService, clubContext.getCurrentIdClub(), serviceType, idElement, "" + dateType, dateInitString, dateEndString, clubContext.getKeyParamWSUserId(), idService, "37", serverDeviceValue, clubContext.getUserType(), serverToken) ;

                if (serverResponse != null && !TextUtils.isEmpty(serverResponse) && mMapper != null ) {

                    ClubServerResponse<List<ClubResService>> serviceServerResponse = mMapper.readValue(
                            serverResponse,
                            new TypeReference<ClubServerResponse<List<ClubResService>>>() {
                            });

                    if (serviceServerResponse.status) {

                        // This guard checks only the first entry. An empty list throws
                        // IndexOutOfBoundsException and a null list throws NullPointerException;
                        // both end up as TimeOutException.
                        if( serviceServerResponse.data.get(0) == null ) {
                            throw new ServerDataException(serverErrorResponse + " " + serviceServerResponse.message);
                        }
                        else {
                            // The two get(0) calls pick the first service and then its first list
                            // of date elements. Any other services and lists in the response are
                            // ignored.
                            retElement = serviceServerResponse.data.get(0).dateElements.get(0) ;
                        }
                    } else
                        throw new ServerDataException(serverErrorResponse + " " + serviceServerResponse.message) ;
                }
                else {
                    retElement = null ;
                }
            }
            catch (JsonProcessingException jpe)
            {
                Log.d("json_Error", jpe.toString());

                retElement = null ;
            }
            catch (IOException ioex ) {
                throw ioex ;
            }
            catch( ServerDataException sde )
            {
                throw sde ;
            }
            catch( Exception e )
            {
                throw new TimeOutException() ;
            }

            return retElement ;
        }
        else
            return null;

    }

    /**
     * Lists golf courses for an element on a date. A true status returns data straight from the
     * try, so a null list reaches the caller as null. retElement is used only on the empty-body
     * and JSON-failure paths.
     */
    public List<ClubGolfCourseResElement> getGolfCourses( Activity activity, String idElement, String dateString ) throws IOException, ServerDataException, TimeOutException {

        if ( activity != null ) {


            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();


            List<ClubGolfCourseResElement> retElement;

            try {
                String serverToken = TokenHelper.getToken(this);

                String serverResponse = proxy.getServerServiceDateAction( serverActionGolfCourses, clubContext.getCurrentIdClub(), idElement, dateString, "37", serverDeviceValue, clubContext.getUserType(), serverToken) ;

                if (serverResponse != null && !TextUtils.isEmpty(serverResponse) && mMapper != null ) {

                    ClubServerResponse<List<ClubGolfCourseResElement>> serviceServerResponse = mMapper.readValue(
                            serverResponse,
                            new TypeReference<ClubServerResponse<List<ClubGolfCourseResElement>>>() {
                            });

                    if (serviceServerResponse.status) {
                        return serviceServerResponse.data;
                    } else
                        throw new ServerDataException(serverErrorResponse + " " + serviceServerResponse.message) ;
                }
                else {
                    retElement = null ;
                }
            }
            catch (JsonProcessingException jpe)
            {
                Log.d("json_Error", jpe.toString());

                retElement = null ;
            }
            catch (IOException ioex ) {
                throw ioex ;
            }
            catch( ServerDataException sde )
            {
                throw sde ;
            }
            catch( Exception e )
            {
                throw new TimeOutException() ;
            }

            return retElement ;
        }
        else
            return null;

    }

    /**
     * Lists the hours of one element on a date. The server wraps the hours in ClubResHourResponse
     * entries. Only the response list of the first entry is returned, and a null data list throws
     * with the prefixed message.
     */
    public List<ClubResHour> getHoursElementService( Activity activity, String serviceType, String idElement, String dateString, String idService  ) throws IOException, ServerDataException, TimeOutException {

        if ( activity != null ) {


            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();


            List<ClubResHour> retElement;

            try {
                String serverToken = TokenHelper.getToken(this);

                // The user key name and idService come after the token in getHourElementAction.
                // getCharacteristicsServiceReservation fills the same slots with other values.
                String serverResponse = proxy.getHourElementAction( serverActionHoursElementService, clubContext.getCurrentIdClub(), serviceType, idElement, dateString, "37", serverDeviceValue, clubContext.getUserType(), serverToken, clubContext.getKeyParamWSUserId(), idService) ;

                if (serverResponse != null && !TextUtils.isEmpty(serverResponse) && mMapper != null ) {

                    ClubServerResponse<List<ClubResHourResponse>> response = mMapper.readValue(
                            serverResponse,
                            new TypeReference<ClubServerResponse<List<ClubResHourResponse>>>() {
                            });

                    if (response.status) {

                        if( response.data == null ) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        }
                        else {
                            // An empty data list throws IndexOutOfBoundsException here, which the
                            // catch-all reports as TimeOutException.
                            retElement = response.data.get(0).response  ;
                        }
                    } else
                        throw new ServerDataException(serverErrorResponse + " " + response.message) ;
                }
                else {
                    retElement = null ;
                }
            }
            catch (JsonProcessingException jpe)
            {
                Log.d("json_Error", jpe.toString());

                retElement = null ;
            }
            catch (IOException ioex ) {
                throw ioex ;
            }
            catch( ServerDataException sde )
            {
                throw sde ;
            }
            catch( Exception e )
            {
                throw new TimeOutException() ;
            }

            return retElement ;
        }
        else
            return null;
    }


	/**
	 * Lists hours when no specific element is chosen, filtered by sub-service, quantity and zone.
	 * With status true it returns the first entry's hour list. A null data list or a false status
	 * throws. An empty body, a null mapper or bad JSON falls through to the final null.
	 */
	public List<ClubResHour> getHoursWithoutElementService(Activity userActivity, String date, String subService, int quantity,String idZone) 
			throws IOException, TimeOutException, ServerDataException 
	{
		if (userActivity != null) 
		{
			ClubContext clubContext = ((ClubApplication) userActivity.getApplication()).getContext();
			String requestGetService = null;

			try
			{	
				String token = TokenHelper.getToken(this);//Obtencion del token de seguridad
				// quantity+"" sends the count as text, so 4 becomes "4". The argument order is
				// date, sub-service, quantity, zone.
				requestGetService = this.proxy.getHourWithoutElementAction(serverActionHoursWithoutElementService, 
						clubContext.getCurrentIdClub(), 
						date,
						subService,
						quantity+"",
						idZone,
						"37",
						serverDeviceValue,
						clubContext.getUserType(),
						token);

				if (requestGetService != null && !TextUtils.isEmpty(requestGetService))
				{
					if (mMapper != null) 
					{
						ClubServerResponse<List<ClubResHourResponse>> response = 
								mMapper.readValue(requestGetService,new TypeReference<ClubServerResponse<List<ClubResHourResponse>>>(){});

						if (!response.status)
						{
							throw new ServerDataException(serverErrorResponse+" "+response.message);
						}
						else
						{
							if (response.data != null)
							{
								return response.data.get(0).response;
							} 
							else 
							{
								throw new ServerDataException(serverErrorResponse+" "+response.message);
							}
						}
					}
				}
			}
			catch (JsonProcessingException errorProcessor) 
			{
				Log.d("json_Error", errorProcessor.toString());
			} 
			catch (IOException errorComunication)
			{
				throw errorComunication;
			}
			catch (ServerDataException errorServer)
			{
				throw errorServer;
			}
			catch (Exception errorTimeOut)
			{
				throw new TimeOutException();
			}
		}
		// Reached for a null activity, an empty body, a null mapper or a logged JSON failure.
		return null;
	}

	/**
	 * Lists the hours of a service on a date. The response is parsed straight into ClubResHour
	 * items, without the wrapper used by getHoursElementService. Null data throws, and the other
	 * no-result paths end at the final null.
	 */
	public List<ClubResHour> getHoursService(Activity userActivity, String date, String service) throws IOException, TimeOutException, ServerDataException 
	{
		
		if (userActivity != null) 
		{
			ClubContext clubContext = ((ClubApplication) userActivity.getApplication()).getContext();

			String requestGetService = null;
			try 
			{
				String token = TokenHelper.getToken(this);//Obtencion del token de seguridad
				// This is the same proxy method getGolfCourses uses. Here date and service fill
				// the two slots where that method passes the element id and the date.
				requestGetService = this.proxy.getServerServiceDateAction(serverActionHoursService, 
						clubContext.getCurrentIdClub(), 
						date, 
						service, 
						"37",
						serverDeviceValue, 
						clubContext.getUserType(), 
						token);

				if(requestGetService != null && !TextUtils.isEmpty(requestGetService))
				{
					if (mMapper != null) 
					{
						ClubServerResponse<List<ClubResHour>> response = 
								mMapper.readValue(requestGetService,new TypeReference<ClubServerResponse<List<ClubResHour>>>(){});
						
						if(!response.status){
							
							throw new ServerDataException(serverErrorResponse+" "+response.message);
						
						}else{
							
							if(response.data != null){
								
								return response.data;

							}else{
							
								throw new ServerDataException(serverErrorResponse+" "+response.message);
							}
						}
					}
				}
			}
			catch (JsonProcessingException errorProcessor)
			{
				Log.d("json_Error", errorProcessor.toString());
			} 
			catch (IOException errorComunication) 
			{
				throw errorComunication;
			} 
			catch(ServerDataException errorServer)
			{
				throw errorServer;
			}
			catch (Exception errorTimeOut)
			{
				throw new TimeOutException();
			}
		}
		return null;
	}

	/**
	 * Lists the elements available for a service at a date and hour. The server returns
	 * ClubResElementResponse wrappers, and only the first one's response list comes back. A null
	 * data list or a false status throws.
	 */
	public List<ClubResElement> getElementsHourService(Activity userActivity, String date, String hour, String service) throws IOException, TimeOutException, ServerDataException 
	{
		if (userActivity != null) 
		{
			ClubContext clubContext = ((ClubApplication) userActivity.getApplication()).getContext();
			String requestGetService = null;

			try 
			{
				String token = TokenHelper.getToken(this);//Obtencion del token de seguridad
				// The argument order is date, hour, service, followed by the shared literal,
				// device, user type and token.
				requestGetService = this.proxy.getActionDateHourAction(serverActionElementsHourService, 
						clubContext.getCurrentIdClub(),
						date, 
						hour, 
						service,
						"37",
						serverDeviceValue,
						clubContext.getUserType(),
						token);

				if (requestGetService != null && !TextUtils.isEmpty(requestGetService)) 
				{
					if (mMapper != null) 
					{
						ClubServerResponse<List<ClubResElementResponse>> response = 
								mMapper.readValue(requestGetService,new TypeReference<ClubServerResponse<List<ClubResElementResponse>>>(){});
						if (!response.status) 
						{
							throw new ServerDataException(serverErrorResponse+" "+response.message);
						} 
						else 
						{
							if (response.data != null) 
							{
								return response.data.get(0).response;
							} 
							else 
							{
								throw new ServerDataException(serverErrorResponse+" "+response.message);
							}
						}						
					}
				}
			}
			catch (JsonProcessingException errorProcessor)
			{
				Log.d("json_Error", errorProcessor.toString());
			} 
			catch (IOException errorComunication)
			{
				throw errorComunication;
			} 
			catch (ServerDataException errorServer)
			{
				throw errorServer;	
			} 
			catch (Exception errorTimeOut) 
			{
				throw new TimeOutException();
			}
		}
		return null;
	}

	/**Consulta el servicio de zonas para el servicio de GOLF*/
	public List<ClubGolResHourTeeElement> getElementsGolfService(Activity userActivity, String date, String hour, String idZone) throws IOException, TimeOutException, ServerDataException 
	{
		// Lists the tee elements for a date, hour and zone. Like the other hour lookups, it
		// returns the response list of the first wrapper and throws when data is null.
		if (userActivity != null)
		{
			ClubContext clubContext = ((ClubApplication) userActivity.getApplication()).getContext();
			String requestGetService = null;

			try 
			{

				String token = TokenHelper.getToken(this);//Obtencion del token de seguridad
				requestGetService = this.proxy.getGolfElements(serverActionGolfTeeService, 
						clubContext.getCurrentIdClub(),
						date, 
						hour, 
						idZone,
						"37",
						serverDeviceValue,
						clubContext.getUserType(),
						token);

				if (requestGetService != null && !TextUtils.isEmpty(requestGetService)) 
				{
					if (mMapper != null) 
					{
						ClubServerResponse<List<ClubResGolfElementResponse>> response = 
								mMapper.readValue(requestGetService,new TypeReference<ClubServerResponse<List<ClubResGolfElementResponse>>>(){});
						if (!response.status) 
						{
							throw new ServerDataException(serverErrorResponse+" "+response.message);
						} 
						else 
						{
							if (response.data != null) 
							{
								return response.data.get(0).response;
							} 
							else 
							{
								throw new ServerDataException(serverErrorResponse+" "+response.message);
							}
						}
					}
				}
			}
			catch (JsonProcessingException errorProcessor) 
			{
				Log.d("json_Error", errorProcessor.toString());
			}
			catch (IOException errorComunication) 
			{
				throw errorComunication;
			} 
			catch (ServerDataException errorServer) 
			{
				throw errorServer;	
			} 
			catch (Exception errorTimeOut)
			{
				throw new TimeOutException();
			}
		}
		return null;
	}

	/**
	 * Searches members with the id, user and pass filters through getSearchMemberServiceQuery. A
	 * true status with null data throws, so a null result means the call never reached a parsed
	 * success: a null activity, an empty body or failed JSON.
	 */
	public List<ClubMember> getClubMembersFilter(Activity userActivity, String id, String user, String pass) throws IOException, TimeOutException, ServerDataException {
		
		if (userActivity != null) {

			ClubContext clubContext = ((ClubApplication) userActivity.getApplication()).getContext();
			String requestGetService = null;

			try {

				String token = TokenHelper.getToken(this);//Obtencion del token de seguridad
				requestGetService = this.proxy.getSearchMemberServiceQuery(
						serverActionMembers, 
						clubContext.getCurrentIdClub(), 
						id, 
						user, 
						pass,
						"37",
						serverDeviceValue,
						clubContext.getUserType(),
						token);

				if (requestGetService != null && !TextUtils.isEmpty(requestGetService)) {
					if (mMapper != null) {

						ClubServerResponse<List<ClubMember>> response = 
								mMapper.readValue(requestGetService,new TypeReference<ClubServerResponse<List<ClubMember>>>(){});

						if(!response.status) {

							throw new ServerDataException(serverErrorResponse+" "+response.message);

						} else {

							if (response.data != null) {

								return response.data;

							} else {

								throw new ServerDataException(serverErrorResponse+" "+response.message);
							}
						}

					}
				}
			} catch (JsonProcessingException errorProcessor) {

				Log.d("json_Error", errorProcessor.toString());

			} catch (IOException errorComunication) {

				throw errorComunication;

			} catch (ServerDataException errorServer) {

				throw errorServer;

			} catch (Exception errorTimeOut) {

				throw new TimeOutException();
			}
		}
		return null;
	}

	/**
	 * Asks whether a user can be added to a reservation of a service at a date and hour. It
	 * returns true only for a true status, and a false status throws ServerDataException. false is
	 * returned only when nothing was parsed: a null activity, an empty body or bad JSON.
	 */
	public boolean isUserValidableForAdd(Activity userActivity, String serviceId, String date, String hour) throws IOException, TimeOutException, ServerDataException 
	{
		
		if (userActivity != null) {
			ClubContext clubContext = ((ClubApplication) userActivity.getApplication()).getContext();
			String requestGetService = null;

			try 
			{

				String token = TokenHelper.getToken(this);//Obtencion del token de seguridad
							
				requestGetService = this.proxy.getServerDateReservationValidateAction(serverActionCanUserBeAdded, 
						clubContext.getCurrentIdClub(), 
						clubContext.getKeyParamWSUserId(),
						serviceId,
						date, 
						hour,
						"37",
						serverDeviceValue,
						clubContext.getUserType(),
						token);

				if (requestGetService != null && !TextUtils.isEmpty(requestGetService)) {
					if (mMapper != null) {

						ClubServerResponse<Object> response = 
								mMapper.readValue(requestGetService,new TypeReference<ClubServerResponse<Object>>(){});

						if(!response.status) {
							throw new ServerDataException(serverErrorResponse+" "+response.message);
						} else {
							// response.status is always true at this point, so this returns true.
							return response.status;
						}
					}
				}
			} catch (JsonProcessingException errorProcessor) {
				Log.d("json_Error", errorProcessor.toString());
			} catch (IOException errorComunication) {
				throw errorComunication;
			} catch (ServerDataException errorServer) {
				throw errorServer;
			} catch (Exception errorTimeOut) {
				throw new TimeOutException();
			}
		}
		return false;
	}

	
	/**
	 * Posts a form the caller built, after adding the club id, the "37" literal, device, user type
	 * and token, and returns the response typed with Object data. The caller's map is modified in
	 * place. Posting the same map twice adds each common field a second time, because add appends
	 * values.
	 */
	public ClubServerResponse sendPostAction(Context context, MultiValueMap data) throws IOException, JsonProcessingException, TimeOutException, ServerDataException{
				
		try {
			
			String token = TokenHelper.getToken(this);//Obtencion del token de seguridad
			// A null context throws NullPointerException here, which the last catch turns into
			// TimeOutException.
			ClubApplication app = (ClubApplication) context.getApplicationContext();
			ClubContext mContext = app.getContext();
			
			// These entries are added after whatever the caller put in the map, so any caller keys
			// come first in the posted form.
			data.add("IDClub", mContext.getCurrentIdClub());
			data.add(serverAppVersion, "37");
			data.add(serverDevice , serverDeviceValue);
			data.add(serverTypeApp , mContext.getUserType());
			data.add("TokenID", token);
			
			String response = this.proxy.setServerPost(data);//Servicio con el cual se hara la accion
			
			if (!TextUtils.isEmpty(response)) {

				if (mMapper != null) {
					
					ClubServerResponse<Object> resp = 
							mMapper.readValue(response,new TypeReference<ClubServerResponse<Object>>(){});
					
					if(!resp.status) {
						
						throw new ServerDataException(serverErrorResponse+" "+resp.message);
					
					}else {
						
						return resp;					
					}
				}				
			}
		} catch (JsonProcessingException err_Processor){
			// Although JsonProcessingException is declared, it is caught here and the method
			// returns null instead.
			Log.d("json_Error", err_Processor.toString());
		}catch(ServerDataException err_Server){
			throw err_Server;
		}catch (IOException err_Communication) {	
			throw err_Communication;
		}catch (Exception err_TimeOut) {			
			throw new TimeOutException();		
		}		
		return null;		
	}

	
	
	/**
	 * Same as sendPostAction, including the in-place additions to the caller's map, but the data
	 * is parsed as PayResponse. A false status throws with the prefixed message.
	 */
	public ClubServerResponse sendPostPayEventAction(Context context, MultiValueMap data) throws IOException, JsonProcessingException, TimeOutException, ServerDataException{
				
		try {
			
			String token = TokenHelper.getToken(this);//Obtencion del token de seguridad
			ClubApplication app = (ClubApplication) context.getApplicationContext();
			ClubContext mContext = app.getContext();
			
			data.add("IDClub", mContext.getCurrentIdClub());
			data.add(serverAppVersion, "37");
			data.add(serverDevice , serverDeviceValue);
			data.add(serverTypeApp , mContext.getUserType());
			data.add("TokenID", token);
			
			String response = this.proxy.setServerPost(data);//Servicio con el cual se hara la accion
			if (!TextUtils.isEmpty(response)) {

				if (mMapper != null) {
					
					ClubServerResponse<PayResponse> resp = 
							mMapper.readValue(response,new TypeReference<ClubServerResponse<PayResponse>>(){});
					
					if(!resp.status) {
						
						throw new ServerDataException(serverErrorResponse+" "+resp.message);
					
					}else {						
						return resp;						
					}
				}				
			}
		} catch (JsonProcessingException err_Processor){
			Log.d("json_Error", err_Processor.toString());
		}catch(ServerDataException err_Server){
			throw err_Server;
		}catch (IOException err_Communication) {	
			throw err_Communication;
		}catch (Exception err_TimeOut) {			
			throw new TimeOutException();		
		}		
		return null;		
	}

	
	
	/**
	 * Lists a member's own events with an action the caller chooses, through getServerMemberAction
	 * and idMember. With status true it returns data as parsed, which may be null.
	 */
	public List<ClubMyEvent> getUserEvents(String serverEventAction , String idMember) throws IOException, TimeOutException, ServerDataException {
		
		if (gContext != null) {
			
			ClubApplication clubApplication = (ClubApplication) gContext.getApplicationContext();
			ClubContext ctx = clubApplication.getContext();
			String requestGetService = null;

			try {

				String token = TokenHelper.getToken(this);//Obtencion del token de seguridad
				requestGetService = this.proxy.getServerMemberAction(
						serverEventAction, 
						ctx.getCurrentIdClub(), 
						idMember,
						"37",
						serverDeviceValue,
						ctx.getUserType(), 
						token);

				if (requestGetService != null && !TextUtils.isEmpty(requestGetService)) {
					if (mMapper != null) {

						ClubServerResponse<List<ClubMyEvent>> response = 
								mMapper.readValue(requestGetService,new TypeReference<ClubServerResponse<List<ClubMyEvent>>>(){});

						if(!response.status) {
							
							throw new ServerDataException(serverErrorResponse+" "+response.message);
						
						}else {							
							return response.data;							
						}
					}
				}
			} catch (JsonProcessingException errorProcessor) {
				Log.d("json_Error", errorProcessor.toString());
			} catch (IOException errorComunication) {
				throw errorComunication;
			} catch (ServerDataException errorServer) {
				throw errorServer;
			} catch (Exception errorTimeOut) {
				throw new TimeOutException();
			}
		}
		return null;
	}

	/**
	 * Lists a member's reservations with the member-reservations action. A true status returns
	 * data as it is, null included. A null activity, an empty body or bad JSON gives null.
	 */
	public List<ClubMyReservation> getReservations(Activity userActivity, String idMember) throws IOException, TimeOutException, ServerDataException {
		if (userActivity != null) 
		{
			ClubContext clubContext = ((ClubApplication) userActivity.getApplication()).getContext();
			String requestGetService = null;

			try 
			{
				String token = TokenHelper.getToken(this);//Obtencion del token de seguridad
				requestGetService = this.proxy.getServerMemberAction(
						serverActionMemberReservations, 
						clubContext.getCurrentIdClub(), 
						idMember,
						"37",
						serverDeviceValue,
						clubContext.getUserType(), 
						token);

				if (requestGetService != null && !TextUtils.isEmpty(requestGetService)) {
					
					if (mMapper != null) 
					{
						ClubServerResponse<List<ClubMyReservation>> response = 
								mMapper.readValue(requestGetService,new TypeReference<ClubServerResponse<List<ClubMyReservation>>>(){});

						if(!response.status) 
						{							
							throw new ServerDataException(serverErrorResponse+" "+response.message);	
						}else 
						{
							return response.data;							
						}
					}
				}
			} 
			catch (JsonProcessingException errorProcessor) 
			{
				Log.d("json_Error", errorProcessor.toString());
			}
			catch (IOException errorComunication)
			{
				throw errorComunication;
			}
			catch (ServerDataException errorServer)
			{
				throw errorServer;
			}
			catch (Exception errorTimeOut)
			{
				throw new TimeOutException();
			}
		}
		return null;
	}

	
	/**
	 * Same shape as getReservations, with the in-group reservations action and the same
	 * ClubMyReservation list type.
	 */
	public List<ClubMyReservation> getReservationsInGroup(Activity userActivity, String idMember) throws IOException, TimeOutException, ServerDataException {
		
		if (userActivity != null) 
		{
			ClubContext clubContext = ((ClubApplication) userActivity.getApplication()).getContext();
			String requestGetService = null;

			try 
			{		
				String token = TokenHelper.getToken(this);//Obtencion del token de seguridad
				requestGetService = this.proxy.getServerMemberAction(
						serverActionInGroupMemberReservations, 
						clubContext.getCurrentIdClub(), 
						idMember,
						"37",
						serverDeviceValue,
						clubContext.getUserType(), 
						token);

				if (requestGetService != null && !TextUtils.isEmpty(requestGetService)) 
				{
					if (mMapper != null) 
					{
						ClubServerResponse<List<ClubMyReservation>> response = 
								mMapper.readValue(requestGetService,new TypeReference<ClubServerResponse<List<ClubMyReservation>>>(){});

						if(!response.status) 
						{							
							throw new ServerDataException(serverErrorResponse+" "+response.message);	
						}else 
						{
							return response.data;							
						}
					}
				}
			} 
			catch (JsonProcessingException errorProcessor) 
			{
				Log.d("json_Error", errorProcessor.toString());
			}
			catch (IOException errorComunication)
			{
				throw errorComunication;
			}
			catch (ServerDataException errorServer)
			{
				throw errorServer;
			}
			catch (Exception errorTimeOut)
			{
				throw new TimeOutException();
			}
		}
		return null;
	}

	/**
	 * Looks up one reservation through the member-reservations action plus idReservation, but
	 * returns the parsed list. getReservationEmployeeById uses the same action for employees and
	 * returns only the first entry.
	 */
	public List<ClubMyReservation> getReservationById(Activity userActivity, String idMember, String idReservation) throws IOException, TimeOutException, ServerDataException 
	{
		
		if (userActivity != null) 
		{
			ClubContext clubContext = ((ClubApplication) userActivity.getApplication()).getContext();
			String requestGetService = null;

			try 
			{
				String token = TokenHelper.getToken(this);//Obtencion del token de seguridad
							
				requestGetService = this.proxy.getServerMemberActionIdReservation(
						serverActionMemberReservations, 
						clubContext.getCurrentIdClub(), 
						idMember, 
						idReservation,
						"37",
						serverDeviceValue, 
						clubContext.getUserType(), 
						token);

				if (requestGetService != null && !TextUtils.isEmpty(requestGetService))
				{
					if (mMapper != null) {

						ClubServerResponse<List<ClubMyReservation>> response = 
								mMapper.readValue(requestGetService,new TypeReference<ClubServerResponse<List<ClubMyReservation>>>(){});

						if(!response.status) 
						{
							throw new ServerDataException(serverErrorResponse+" "+response.message);
						}else 
						{
							return response.data;
						}
					}
				}
			} 
			catch (JsonProcessingException errorProcessor)
			{
				Log.d("json_Error", errorProcessor.toString());
			}
			catch (IOException errorComunication) 
			{
				throw errorComunication;
			}
			catch (ServerDataException errorServer)
			{
				throw errorServer;
			} 
			catch (Exception errorTimeOut) 
			{
				throw new TimeOutException();
			}
		}
		return null;
	}

	/**
	 * Lists the reservations associated with a member.
	 */
	public List<ClubMyReservation> getAssociatedReservations(Activity userActivity, String idMember, String payer) throws IOException, TimeOutException, ServerDataException 
	{
		if (userActivity != null)
		{
			ClubContext clubContext = ((ClubApplication) userActivity.getApplication()).getContext();
			String requestGetService = null;

			try {

				String token = TokenHelper.getToken(this);//Obtencion del token de seguridad
				// payer is passed before idMember here, which is the reverse of the method's
				// parameter order.
				requestGetService = this.proxy.getServerServiceAssociateReservationsAction(
						serverActionAssociatedReservations, 
						clubContext.getCurrentIdClub(),
						payer, 
						idMember, 
						"37",
						serverDeviceValue, 
						clubContext.getUserType(),
						token);				

				if (requestGetService != null && !TextUtils.isEmpty(requestGetService)) {
					if (mMapper != null) {

						ClubServerResponse<List<ClubMyReservation>> response = 
								mMapper.readValue(requestGetService,new TypeReference<ClubServerResponse<List<ClubMyReservation>>>(){});

						if(!response.status)
						{
							throw new ServerDataException(serverErrorResponse+" "+response.message);	
						}else 
						{							
							return response.data;							
						}
					}
				}
			} 
			catch (JsonProcessingException errorProcessor)
			{
				Log.d("json_Error", errorProcessor.toString());
			} 
			catch (IOException errorComunication) 
			{
				throw errorComunication;
			}
			catch (ServerDataException errorServer) 
			{
				throw errorServer;
			} 
			catch (Exception errorTimeOut)
			{
				throw new TimeOutException();
			}
		}
		return null;
	}

	/**
	 * Lists PQR types, switching to the employee action when the user type is "Empleado" in any
	 * letter case. data is returned as parsed, even when it is null.
	 */
	public List<ClubPQRSType> getPQRsTypes(Activity userActivity) throws IOException, TimeOutException, ServerDataException 
	{
			if (userActivity != null)
			{

				ClubContext clubContext = ((ClubApplication) userActivity.getApplication()).getContext();
				String requestGetService = null;

				try {

					String token = TokenHelper.getToken(this);//Obtencion del token de seguridad

					String action = serverActionGetPQRTypes;

					if (clubContext.getUserType().equalsIgnoreCase("Empleado")) {

						action = serverActionGetPQREmployeeTypes;

					}
					requestGetService = this.proxy.getServerAction(action, 
							clubContext.getCurrentIdClub(),
							"37",
							serverDeviceValue, 
							clubContext.getUserType(),
							token);				

					if (requestGetService != null && !TextUtils.isEmpty(requestGetService)) {
						if (mMapper != null) {

							ClubServerResponse<List<ClubPQRSType>> response = 
									mMapper.readValue(requestGetService,new TypeReference<ClubServerResponse<List<ClubPQRSType>>>(){});

							if(!response.status) {

								throw new ServerDataException(serverErrorResponse+" "+response.message);

							}else {							
								return response.data;							
							}
						}
					}
				} catch (JsonProcessingException errorProcessor) {
					Log.d("json_Error", errorProcessor.toString());
				} catch (IOException errorComunication) {
					throw errorComunication;
				} catch (ServerDataException errorServer) {
					throw errorServer;
				} catch (Exception errorTimeOut) {
					throw new TimeOutException();
				}
			}
		return null;
	}

	/**
	 * Lists the PQRs of one type. url holds the action value, and type goes in the user slot after
	 * the user key name.
	 */
	public List<ClubPQR> getPQRs(Activity userActivity, String type, String url) throws IOException, TimeOutException, ServerDataException 
	{
			if (userActivity != null) 
			{
				ClubContext clubContext = ((ClubApplication) userActivity.getApplication()).getContext();
				String requestGetService = null;

				try 
				{
					String token = TokenHelper.getToken(this);//Obtencion del token de seguridad
								
					requestGetService = this.proxy.getServerMemberUserAction(
							url, 
							clubContext.getCurrentIdClub(), 
							clubContext.getKeyParamWSUserId(), 
							type, 
							"37",
							serverDeviceValue, 
							clubContext.getUserType(), 
							token);				

					if (requestGetService != null && !TextUtils.isEmpty(requestGetService)) 
					{
						if (mMapper != null) 
						{
							ClubServerResponse<List<ClubPQR>> response = 
									mMapper.readValue(requestGetService,new TypeReference<ClubServerResponse<List<ClubPQR>>>(){});

							if(!response.status)
							{
								throw new ServerDataException(serverErrorResponse+" "+response.message);
							}else 
							{
								return response.data;								
							}
						}
					}
				} catch (JsonProcessingException errorProcessor) 
				{
					Log.d("json_Error", errorProcessor.toString());
				} catch (IOException errorComunication) 
				{
					throw errorComunication;
				} catch (ServerDataException errorServer) 
				{
					throw errorServer;
				} catch (Exception errorTimeOut)
				{
					throw new TimeOutException();
				}
			}
		return null;
	}

    // Remote lookups for PQRs, club areas, reservation assistants, modes, access rules,
    // beneficiaries, billings and handicap users, with their shared error handling.

    public List<ClubFedegolfClub> getFedegolfClub(Activity activity) throws IOException, TimeOutException, ServerDataException {

        // Lists the clubs for the handicap feature. A true status with null data falls through to
        // the final null, so null means either no data or no usable body.
        if (activity != null) {

            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();

            String responseServer;

            try {

                String tokenWS = TokenHelper.getToken(this);

                responseServer = proxy.getServerAction(serverActionFedeClub,
                        context.getCurrentIdClub(),
                        "37",
                        serverDeviceValue,
                        context.getUserType(),tokenWS);


                if( responseServer != null&& !TextUtils.isEmpty(responseServer) ) {

                    if (mMapper != null) {

                        ClubServerResponse<List<ClubFedegolfClub>> wrapper = mMapper.readValue(responseServer, new TypeReference<ClubServerResponse<List<ClubFedegolfClub>>>() {
                        });

                        // Without braces, this if governs only the throw. The data check below
                        // runs whenever status is true.
                        if( !wrapper.status)
                            throw new ServerDataException(serverErrorResponse +  " " + wrapper.message);

                        if (wrapper.data != null) {
                            return wrapper.data;
                        }
                    }
                }

            }
            catch (JsonProcessingException e) {

                Log.d("json_Error",e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
            }
            catch(Exception e) {
                throw new TimeOutException();
            }
        }

        return null;
    }

    /**
     * Looks up handicap users by code with getHandicapUserByCode. It follows getFedegolfClub: the
     * list is returned when present and null otherwise.
     */
    public List<ClubFedegolfUser> getHandicapUserCode(Activity activity,String idUser) throws IOException, TimeOutException, ServerDataException {

        if (activity != null) {

            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();

            String responseServer;

            try {

                String tokenWS = TokenHelper.getToken(this);



                responseServer = proxy.getHandicapUserByCode(serverActionHandicapUserCode,
                        context.getCurrentIdClub(),
                        idUser,
                        "37",
                        serverDeviceValue,
                        context.getUserType(),tokenWS);


                if( responseServer != null&& !TextUtils.isEmpty(responseServer) ) {

                    if (mMapper != null) {

                        ClubServerResponse<List<ClubFedegolfUser>> wrapper = mMapper.readValue(responseServer, new TypeReference<ClubServerResponse<List<ClubFedegolfUser>>>() {
                        });

                        if( !wrapper.status)
                            throw new ServerDataException(serverErrorResponse +  " " + wrapper.message);

                        if (wrapper.data != null) {
                            return wrapper.data;
                        }
                    }
                }

            }
            catch (JsonProcessingException e) {

                Log.d("json_Error",e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
            }
            catch(Exception e) {
                throw new TimeOutException();
            }
        }

        return null;
    }

    /**
     * Name-based counterpart of getHandicapUserCode. idUser carries the search value in the same
     * position, passed to getHandicapUserByName.
     */
    public List<ClubFedegolfUser> getHandicapUserName(Activity activity,String idUser) throws IOException, TimeOutException, ServerDataException {

        if (activity != null) {

            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();

            String responseServer;

            try {

                String tokenWS = TokenHelper.getToken(this);


                responseServer = proxy.getHandicapUserByName(serverActionHandicapUserName,
                        context.getCurrentIdClub(),
                        idUser,
                        "37",
                        serverDeviceValue,
                        context.getUserType(),tokenWS);


                if( responseServer != null&& !TextUtils.isEmpty(responseServer) ) {

                    if (mMapper != null) {

                        ClubServerResponse<List<ClubFedegolfUser>> wrapper = mMapper.readValue(responseServer, new TypeReference<ClubServerResponse<List<ClubFedegolfUser>>>() {
                        });

                        if( !wrapper.status)
                            throw new ServerDataException(serverErrorResponse +  " " + wrapper.message);

                        if (wrapper.data != null) {
                            return wrapper.data;
                        }
                    }
                }

            }
            catch (JsonProcessingException e) {

                Log.d("json_Error",e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
            }
            catch(Exception e) {
                throw new TimeOutException();
            }
        }

        return null;
    }

    /**
     * Loads the billings between init and end for a member and returns the first
     * ClubBillingResponse. A null first element throws with the prefixed message, while a null
     * data list falls through to null.
     */
    public ClubBillingResponse getUserBillings(Activity activity, String init, String end, String member) throws IOException, TimeOutException, ServerDataException {

        if (activity != null) {

            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();

            String responseServer;

            try {

                String tokenWS = TokenHelper.getToken(this);

                responseServer = proxy.getDateInitEndMemberAction(serverActionBillings,
                        context.getCurrentIdClub(),
                        init,
                        end,
                        member,
                        "37",
                        serverDeviceValue,
                        context.getUserType(),tokenWS);

                if( responseServer != null&& !TextUtils.isEmpty(responseServer) ) {

                    if (mMapper != null) {
                        ClubServerResponse<List<ClubBillingResponse>> wrapper = mMapper.readValue(responseServer, new TypeReference<ClubServerResponse<List<ClubBillingResponse>>>() {
                        });

                        if( !wrapper.status)
                            throw new ServerDataException(serverErrorResponse +  " " + wrapper.message);

                        if (wrapper.data != null) {

                            // An empty list throws IndexOutOfBoundsException here, which is
                            // reported as TimeOutException.
                            ClubBillingResponse response = wrapper.data.get(0);

                            if (response != null)
                                return response;

                            throw new ServerDataException(serverErrorResponse +  " " + wrapper.message);
                        }
                    }
                }
            }
            catch (JsonProcessingException e) {

                Log.d("json_Error",e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
            }
            catch(Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Fetches the detail of one billing, with typeAction and filter passed after idBilling. The
     * first parsed entry is returned, so an empty list ends as TimeOutException and a null list as
     * null.
     */
    public ClubBilling getBillingDetail(Activity activity, String idBilling, String typeAction, String filter) throws IOException, TimeOutException, ServerDataException {

        if (activity != null) {

            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();

            String responseServer;

            try {

                String tokenWS = TokenHelper.getToken(this);

                responseServer = proxy.getServerBillingDetailAction(serverActionBillingDetail,
                        context.getCurrentIdClub(),
                        idBilling,
                        typeAction,
                        filter,
                        "37",
                        serverDeviceValue,
                        context.getUserType(),tokenWS);

                if( responseServer != null&& !TextUtils.isEmpty(responseServer) ) {

                    if (mMapper != null) {
                        ClubServerResponse<List<ClubBilling>> wrapper = mMapper.readValue(responseServer, new TypeReference<ClubServerResponse<List<ClubBilling>>>() {
                        });

                        if( !wrapper.status)
                            throw new ServerDataException(serverErrorResponse +  " " + wrapper.message);

                        if (wrapper.data != null) {
                            return wrapper.data.get(0);
                        }
                    }
                }

            }
            catch (JsonProcessingException e) {

                Log.d("json_Error",e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
            }
            catch(Exception e) {
                throw new TimeOutException();
            }
        }

        return null;
    }

    /**
     * Lists reservation assistants for a date, area and mode. A null data list throws, and the
     * response list of the first wrapper is returned.
     */
    public List<ClubReservationAssistant> getAssistantsService(Activity activity, String date, String clubArea, String reservationMode, boolean isConfig) throws IOException, TimeOutException, ServerDataException {

        if (activity != null) {

            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();

            String responseServer;

            try {

                String tokenWS = TokenHelper.getToken(this);

                // isConfig is sent as "S" when true and "N" when false, appended after the token.
                responseServer = proxy.getActionDateHourActionWL(serverActionAssistants, context.getCurrentIdClub(),
                        date,
                        clubArea,
                        reservationMode,
                        "37",
                        serverDeviceValue,
                        context.getUserType(),tokenWS, isConfig? "S":"N");

                if( responseServer != null&& !TextUtils.isEmpty(responseServer) ) {

                    if (mMapper != null) {

                        ClubServerResponse<List<ClubReservationAssistantResponse>> wrapper = mMapper.readValue(responseServer, new TypeReference<ClubServerResponse<List<ClubReservationAssistantResponse>>>() {
                        });

                        if( !wrapper.status)
                            throw new ServerDataException(serverErrorResponse +  " " + wrapper.message);

                        if (wrapper.data == null)
                            throw new ServerDataException(serverErrorResponse +  " " + wrapper.message);

                        return wrapper.data.get(0).response;
                    }
                }

            }
            catch (JsonProcessingException e) {

                Log.d("json_Error",e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
            }
            catch(Exception e) {
                throw new TimeOutException();
            }
        }

        return null;
    }

    /**
     * Fetches one PQR for a member by id, using an action the caller supplies. The first entry of
     * the parsed list is returned. A null list raises NullPointerException and an empty one
     * IndexOutOfBoundsException, both reported as TimeOutException.
     */
    public ClubPQR getPQRById(Activity activity, String clubMember, String idPQR, String action) throws IOException, TimeOutException, ServerDataException {

        if (activity != null) {

            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();

            String responseServer;

            try {

                String tokenWS = TokenHelper.getToken(this);



                responseServer = proxy.getServerPQRAction(action,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        clubMember,
                        idPQR,
                        "37",
                        serverDeviceValue,
                        context.getUserType(),tokenWS);


                if( responseServer != null&& !TextUtils.isEmpty(responseServer) ) {

                    if (mMapper != null) {

                        ClubServerResponse<List<ClubPQR>> wrapper = mMapper.readValue(responseServer, new TypeReference<ClubServerResponse<List<ClubPQR>>>() {
                        });

                        if( !wrapper.status)
                            throw new ServerDataException(serverErrorResponse +  " " + wrapper.message);

                        return wrapper.data.get(0);
                    }
                }

            }
            catch (JsonProcessingException e) {

                Log.d("json_Error",e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
            }
            catch(Exception e) {
                throw new TimeOutException();
            }
        }

        return null;
    }

    /**
     * Lists club areas, using the employee areas action when the user type is "Empleado" in any
     * letter case. Returns null when data is null or nothing was parsed.
     */
    public List<ClubArea> getClubAreas(Activity activity) throws IOException, TimeOutException, ServerDataException {

        if (activity != null) {

            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();

            String responseServer;

            try {

                String tokenWS = TokenHelper.getToken(this);
                String serverAction =   serverActionClubAreas;

                if(context.getUserType().equalsIgnoreCase("Empleado"))
                    serverAction = serverActionClubEmployeeAreas;

                responseServer = proxy.getServerAction(serverAction,
                        context.getCurrentIdClub(),
                        "37",
                        serverDeviceValue,
                        context.getUserType(),tokenWS);


                if( responseServer != null&& !TextUtils.isEmpty(responseServer) ) {

                    if (mMapper != null) {

                        ClubServerResponse<List<ClubArea>> wrapper = mMapper.readValue(responseServer, new TypeReference<ClubServerResponse<List<ClubArea>>>() {
                        });

                        if( !wrapper.status)
                            throw new ServerDataException(serverErrorResponse +  " " + wrapper.message);

                        if (wrapper.data != null) {
                            return wrapper.data;
                        }
                    }
                }

            }
            catch (JsonProcessingException e) {

                Log.d("json_Error",e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
            }
            catch(Exception e) {
                throw new TimeOutException();
            }
        }

        return null;
    }

    /**
     * Asks whether the user's photo has changed, with a separate action for employees. The List
     * data is not read: a true status returns true, a false status throws, and false means nothing
     * was parsed.
     */
    public boolean isUserChangedPhoto(Activity activity, String idUser) throws IOException, TimeOutException, ServerDataException {

        if (activity != null) {

            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();

            String responseServer;

            try {

                String tokenWS = TokenHelper.getToken(this);

                String serverAction =   serverActionIsUserChangedPhoto;

                if(context.getUserType().equalsIgnoreCase("Empleado"))
                    serverAction = serverActionIsEmployeeChangedPhoto;

                responseServer = proxy.getServerMemberUserAction(serverAction,
                        context.getCurrentIdClub(),
                        context.getKeyParamWSUserId(),
                        idUser,
                        "37",
                        serverDeviceValue,
                        context.getUserType(),tokenWS);


                if( responseServer != null&& !TextUtils.isEmpty(responseServer) ) {

                    if (mMapper != null) {

                        ClubServerResponse<List> wrapper = mMapper.readValue(responseServer, new TypeReference<ClubServerResponse<List>>() {
                        });

                        if( !wrapper.status)
                            throw new ServerDataException(serverErrorResponse +  " " + wrapper.message);

                        // status is known to be true here, so this returns true.
                        return wrapper.status;
                    }
                }

            }
            catch (JsonProcessingException e) {

                Log.d("json_Error",e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
            }
            catch(Exception e) {
                throw new TimeOutException();
            }
        }

        return false;
    }

    /**
     * Lists reservation modes for a location through getServerActionIDElement. The list is
     * returned when present and null otherwise.
     */
    public List<ClubReservationMode> getModes(Activity activity,  String idLocation) throws IOException, TimeOutException, ServerDataException {

        if (activity != null) {

            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();

            String responseServer;

            try {

                String tokenWS = TokenHelper.getToken(this);


                responseServer = proxy.getServerActionIDElement(serverActionModes,
                        context.getCurrentIdClub(),
                        idLocation,
                        "37",
                        serverDeviceValue,
                        context.getUserType(),tokenWS);


                if( responseServer != null&& !TextUtils.isEmpty(responseServer) ) {

                    if (mMapper != null) {

                        ClubServerResponse<List<ClubReservationMode>> wrapper = mMapper.readValue(responseServer, new TypeReference<ClubServerResponse<List<ClubReservationMode>>>() {
                        });

                        if( !wrapper.status)
                            throw new ServerDataException(serverErrorResponse +  " " + wrapper.message);

                        if (wrapper.data != null) {
                            return wrapper.data;
                        }
                    }
                }

            }
            catch (JsonProcessingException e) {

                Log.d("json_Error",e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
            }
            catch(Exception e) {
                throw new TimeOutException();
            }
        }

        return null;
    }

    /**
     * Reads the access-control parameters, with an employee-specific action. It returns the first
     * entry of data, throws serverErrorData when data is null, and ends as TimeOutException for an
     * empty list.
     */
    public ClubAccessParameters getAccessParameters(Activity activity) throws IOException, TimeOutException, ServerDataException {

        if (activity != null) {

            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();

            String responseServer;

            try {

                String tokenWS = TokenHelper.getToken(this);

                String serverAction =   serverActionAccessParameters;

                if(context.getUserType().equalsIgnoreCase("Empleado"))
                    serverAction = serverActionAccessEmployeeParameters;

                responseServer = proxy.getServerAction(serverAction,
                        context.getCurrentIdClub(),
                        "37",
                        serverDeviceValue,
                        context.getUserType(),tokenWS);

                // Only TextUtils.isEmpty guards the body here. It is also true for null, so no
                // separate null check is needed.
                if (!TextUtils.isEmpty(responseServer)) {

                    if (mMapper != null) {
                        ClubServerResponse<List<ClubAccessParameters>> wrapper = mMapper.readValue(responseServer, new TypeReference<ClubServerResponse<List<ClubAccessParameters>>>() {
                        });


                        if( !wrapper.status)
                            throw new ServerDataException(serverErrorResponse +  " " + wrapper.message);

                        if (wrapper.data != null) {
                            return wrapper.data.get(0);
                        }
                        else
                            throw new ServerDataException(serverErrorData);
                    }
                }
            }  catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {

                throw e;
            } catch (ServerDataException sdex) {
                throw sdex;
            }
            catch(Exception e) {
                throw new TimeOutException();
            }
        }

        return null;
    }

    /**
     * Lists guest access entries for a member with an action the caller chooses. idGuest is passed
     * before member to getServerQueryActionUser.
     */
    public List<ClubAccessGuest> getGuestAccessForMember(Activity activity, String member, String serverAction, String idGuest) throws IOException, TimeOutException, ServerDataException {

        if (activity != null) {

            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();

            String responseServer;

            try {

                String tokenWS = TokenHelper.getToken(this);


                responseServer = proxy.getServerQueryActionUser(serverAction,
                        context.getCurrentIdClub(),
                        idGuest,
                        member,
                        "37",
                        serverDeviceValue,
                        context.getUserType(),tokenWS);


                if( responseServer != null&& !TextUtils.isEmpty(responseServer) ) {

                    if (mMapper != null) {

                        ClubServerResponse<List<ClubAccessGuest>> wrapper = mMapper.readValue(responseServer, new TypeReference<ClubServerResponse<List<ClubAccessGuest>>>() {
                        });

                        if( !wrapper.status)
                            throw new ServerDataException(serverErrorResponse +  " " + wrapper.message);

                        if (wrapper.data != null) {
                            return wrapper.data;
                        }
                    }
                }

            }
            catch (JsonProcessingException e) {

                Log.d("json_Error",e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
            }
            catch(Exception e) {

                throw new TimeOutException();

            }
        }

        return null;
    }

    /**
     * Contractor counterpart of getGuestAccessForMember, with idContractor in the slot idGuest
     * takes there. Null data gives null.
     */
    public List<ClubAccessContractor> getContractorAccessForMember(Activity activity, String member, String action, String idContractor) throws IOException, TimeOutException, ServerDataException {


        if (activity != null) {


            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();

            String responseServer;

            try {

                String tokenWS = TokenHelper.getToken(this);



                responseServer = proxy.getServerQueryActionUser(action,
                        context.getCurrentIdClub(),
                        idContractor,
                        member,
                        "37",
                        serverDeviceValue,
                        context.getUserType(),tokenWS);

                if( responseServer != null&& !TextUtils.isEmpty(responseServer) ) {

                    if (mMapper != null) {

                        ClubServerResponse<List<ClubAccessContractor>> wrapper = mMapper.readValue(responseServer, new TypeReference<ClubServerResponse<List<ClubAccessContractor>>>() {
                        });

                        if( !wrapper.status)
                            throw new ServerDataException(serverErrorResponse +  " " + wrapper.message);

                        if (wrapper.data != null) {
                            return wrapper.data;
                        }
                    }
                }

            }
            catch (JsonProcessingException e) {

                Log.d("json_Error",e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
            }
            catch(Exception e) {

                throw new TimeOutException();

            }
        }

        return null;
    }

    /**
     * Lists reservation beneficiaries by name and date range through the root context. Whenever
     * status is true, the parsed ClubReservationMember is returned, even if it is null.
     */
    public ClubReservationMember getBeneficiaries(String clubMember, String name, String dateStart, String dateEnd) throws IOException, TimeOutException, ServerDataException {

        if (gContext != null) {


            ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();

            String responseServer;

            try {

                String tokenWS = TokenHelper.getToken(this);

                // Name and dates come before the club id and member in this proxy call's order.
                responseServer = proxy.getBeneficiaries(serverActionBeneficiaries,
                        name,
                        dateStart,
                        dateEnd,
                        context.getCurrentIdClub(),
                        clubMember,
                        "37",
                        serverDeviceValue,
                        context.getUserType(),tokenWS);

                if( responseServer != null&& !TextUtils.isEmpty(responseServer) ) {

                    if (mMapper != null) {

                        ClubServerResponse<ClubReservationMember> wrapper = mMapper.readValue(responseServer, new TypeReference<ClubServerResponse<ClubReservationMember>>() {
                        });

                        if( !wrapper.status)
                            throw new ServerDataException(serverErrorResponse +  " " + wrapper.message);


                        return wrapper.data;

                    }
                }

            }
            catch (JsonProcessingException e) {

                Log.d("json_Error",e.toString());
            }
            catch (IOException e) {
                throw e;
            }
            catch (ServerDataException e) {
                throw e;
            }
            catch(Exception e) {

                throw new TimeOutException();

            }
        }

        return null;
    }

    // Request methods that call the server for fede golf fields, brands, handicaps, cards,
    // games and details, delivery products, restaurants, orders, dates and hours, ads,
    // exchanges and students, and parse each response into the expected type.

    public List<ClubFedegolfField> getFedegolfField(final Activity pActivity,String playerId) throws IOException, TimeOutException, ServerDataException {

        // Lists the fields linked to a player id through getFieldFedeGolf. The result starts as
        // null and is replaced only by a non-null data list.
        List<ClubFedegolfField> clubFedegolfFields = null;
        if (pActivity !=null){
            ClubApplication clubApp = (ClubApplication) pActivity.getApplication();
            ClubContext clubContext = clubApp.getContext();

            try {
                String serverToken = TokenHelper.getToken(this);
                String response = proxy.getFieldFedeGolf(serverActionFedeField ,clubContext.getCurrentIdClub(),playerId,
                        "37", serverDeviceValue,clubContext.getUserType(),serverToken);

                if (response != null && !TextUtils.isEmpty(response) && mMapper !=null) {
                    final ClubServerResponse<List<ClubFedegolfField>> clubResponse
                            = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<ClubFedegolfField>>>() {
                            });
                    if (!clubResponse.status) {
                        throw new ServerDataException(serverErrorResponse + " " +clubResponse.message);
                    }
                    if(clubResponse.data!=null){
                        clubFedegolfFields = clubResponse.data;
                    }

                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            }catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return clubFedegolfFields;
    }

    /**
     * Lists the brands for a user on a field, with the same null handling as getFedegolfField:
     * null data leaves the result null.
     */
    public List<ClubFedegolfBrand> getFedegolfBrand(final Activity pActivity, String idUser, String field) throws IOException, TimeOutException, ServerDataException {

        List<ClubFedegolfBrand> clubFedegolfBrands = null;
        if (pActivity !=null){
            ClubApplication clubApp = (ClubApplication) pActivity.getApplication();
            ClubContext clubContext = clubApp.getContext();

            try {
                String serverToken = TokenHelper.getToken(this);
                String response = proxy.getBrandFedeGolf
                        (serverActionFedeBrand ,clubContext.getCurrentIdClub(),idUser,field,"37", serverDeviceValue,clubContext.getUserType(),serverToken);
                if (response != null && !TextUtils.isEmpty(response) && mMapper !=null) {
                    final ClubServerResponse<List<ClubFedegolfBrand>> clubResponse
                            = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<ClubFedegolfBrand>>>() {
                            });
                    if (!clubResponse.status) {
                        throw new ServerDataException(serverErrorResponse + " " +clubResponse.message);
                    }
                    if(clubResponse.data!=null){
                        clubFedegolfBrands = clubResponse.data;
                    }

                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            }catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return clubFedegolfBrands;
    }

    /**
     * Reads a single integer handicap value. The default 0 is returned for a null activity, an
     * empty body, null data or a JSON failure, so a 0 result alone does not show whether the
     * server answered.
     */
    public int getHandicap(final Activity pActivity, String idUser, String field) throws IOException, TimeOutException, ServerDataException {

        int handicapId = 0;
        if (pActivity !=null){
            ClubApplication clubApp = (ClubApplication) pActivity.getApplication();
            ClubContext clubContext = clubApp.getContext();

            try {
                String serverToken = TokenHelper.getToken(this);
                String response = proxy.getHandicapFedeGolf
                        (serverActionFedeHandicap ,clubContext.getCurrentIdClub(),idUser,field,"37", serverDeviceValue,clubContext.getUserType(),serverToken);
                if (response != null && !TextUtils.isEmpty(response) && mMapper !=null) {
                    final ClubServerResponse<Integer> clubResponse
                            = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<Integer>>() {
                            });
                    if (!clubResponse.status) {
                        throw new ServerDataException(serverErrorResponse + " " +clubResponse.message);
                    }
                    if(clubResponse.data!=null){
                        // Assigning the Integer to the int unboxes it. The null check above
                        // prevents a NullPointerException during unboxing.
                        handicapId = clubResponse.data;
                    }

                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            }catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return handicapId;
    }

    /**
     * Loads a user's handicap card through getServerMemberAction and the card action. A false
     * status throws with the prefixed message.
     */
    public ClubFedegolfUser getFedegolfCard(final Activity pActivity
            , String idUser) throws IOException, TimeOutException, ServerDataException {

        ClubFedegolfUser fedegolfUser = null;
        if (pActivity !=null){
            ClubApplication clubApp = (ClubApplication) pActivity.getApplication();
            ClubContext clubContext = clubApp.getContext();

            try {
                String serverToken = TokenHelper.getToken(this);
                String response = proxy.getServerMemberAction
                        (serverActionFedegolfCardUser ,clubContext.getCurrentIdClub(),idUser, "37", serverDeviceValue,clubContext.getUserType(),serverToken);
                if (response != null && !TextUtils.isEmpty(response) && mMapper !=null) {
                    final ClubServerResponse<List<ClubFedegolfUser>> clubResponse
                            = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<ClubFedegolfUser>>>() {
                            });
                    if (!clubResponse.status) {
                        throw new ServerDataException(serverErrorResponse + " " +clubResponse.message);
                    }
                    if(clubResponse.data!=null && !clubResponse.data.isEmpty()){
                        // Only the first card is returned; an empty list gives no card.
                        fedegolfUser = clubResponse.data.get(0);
                    }

                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            }catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return fedegolfUser;
    }

    /**
     * Lists handicap games for a user and field. Unlike the field and brand lookups, null data
     * throws with the prefixed message.
     */
    public List<ClubFedegolfHandicapGame> getHandicapGames(final Activity pActivity
            , String idUser, String field) throws IOException, TimeOutException, ServerDataException {

        List<ClubFedegolfHandicapGame> clubFedegolfHandicapsGame = null;
        if (pActivity !=null){
            ClubApplication clubApp = (ClubApplication) pActivity.getApplication();
            ClubContext clubContext = clubApp.getContext();

            try {
                String serverToken = TokenHelper.getToken(this);
                String response = proxy.getListHandicapsAction
                        (serverActionFedeGamesHandicap ,clubContext.getCurrentIdClub(),idUser,field,"37", serverDeviceValue,clubContext.getUserType(),serverToken);
                if (response != null && !TextUtils.isEmpty(response) && mMapper !=null) {
                    final ClubServerResponse<List<ClubFedegolfHandicapGame>> clubResponse
                            = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<ClubFedegolfHandicapGame>>>() {
                            });
                    if (!clubResponse.status) {
                        throw new ServerDataException(serverErrorResponse + " " +clubResponse.message);
                    }
                    if(clubResponse.data!=null){
                        clubFedegolfHandicapsGame = clubResponse.data;
                    }else{
                        throw new ServerDataException(serverErrorResponse + " " +clubResponse.message);
                    }

                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            }catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return clubFedegolfHandicapsGame;
    }

    /**
     * Fetches the detail of one handicap by id and returns the first entry, or null for an empty
     * or missing list.
     */
    public ClubFedegolfHandicapDetail getHandicapDetail(final Activity pActivity
            , String idUser, String field, String idHandicap) throws IOException, TimeOutException, ServerDataException {

        ClubFedegolfHandicapDetail handicapDetail = null;
        if (pActivity !=null){
            ClubApplication clubApp = (ClubApplication) pActivity.getApplication();
            ClubContext clubContext = clubApp.getContext();

            try {
                String serverToken = TokenHelper.getToken(this);
                String response = proxy.getHandicapDetailGamesAction
                        (serverActionFedeDetailHandicap ,clubContext.getCurrentIdClub(),idUser,field,idHandicap,"37", serverDeviceValue,clubContext.getUserType(),serverToken);
                if (response != null && !TextUtils.isEmpty(response) && mMapper !=null) {
                    final ClubServerResponse<List<ClubFedegolfHandicapDetail>> clubResponse
                            = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<ClubFedegolfHandicapDetail>>>() {
                            });
                    if (!clubResponse.status) {
                        throw new ServerDataException(serverErrorResponse + " " +clubResponse.message);
                    }
                    if(clubResponse.data!=null && clubResponse.data.size()>0){
                        handicapDetail = clubResponse.data.get(0);
                    }

                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            }catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return handicapDetail;
    }

    /**
     * Lists the product categories of a delivery restaurant. idClub fills the first proxy slot, so
     * it carries the action value, and the club id from the context follows idRestaurant.
     */
    public List<ProductCategory> getProducts(String idClub, String idRestaurant) throws IOException, TimeOutException, ServerDataException {

        List<ProductCategory> productCategories = null;
        if (gContext !=null){
            ClubApplication clubApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = clubApp.getContext();

            try {
                String serverToken = TokenHelper.getToken(this);
                // getDeliveryDates makes this same proxy call with the same argument order but
                // parses DelDate, so the caller's first argument decides what comes back.
                String response = proxy.getServerActionDelivery(idClub,idRestaurant,clubContext.getCurrentIdClub(),"37", serverDeviceValue,clubContext.getUserType(),serverToken);
                if (response != null && !TextUtils.isEmpty(response) && mMapper !=null) {
                    final ClubServerResponse<List<ProductCategory>> clubResponse
                            = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<ProductCategory>>>() {
                            });
                    if (!clubResponse.status) {
                        throw new ServerDataException(serverErrorResponse + " " +clubResponse.message);
                    }
                    productCategories = clubResponse.data;


                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            }catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return productCategories;
    }

    /**
     * Lists delivery restaurants. idType fills the action slot of getServerMemberUserAction and
     * idUser the user slot. data is returned as parsed.
     */
    public List<DeliveryRestaurant> getRestaurantsDeliveries(String idType, String idUser) throws IOException, TimeOutException, ServerDataException {

        List<DeliveryRestaurant> restaurants = null;
        if (gContext !=null){
            ClubApplication clubApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = clubApp.getContext();

            try {
                String serverToken = TokenHelper.getToken(this);
                String response = proxy.getServerMemberUserAction(idType,clubContext.getCurrentIdClub(),clubContext.getKeyParamWSUserId(),idUser,"37", serverDeviceValue,clubContext.getUserType(),serverToken);
                if (response != null && !TextUtils.isEmpty(response) && mMapper !=null) {
                    final ClubServerResponse<List<DeliveryRestaurant>> clubResponse
                            = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<DeliveryRestaurant>>>() {
                            });
                    if (!clubResponse.status) {
                        throw new ServerDataException(serverErrorResponse + " " +clubResponse.message);
                    }
                    restaurants = clubResponse.data;


                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            }catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return restaurants;
    }

    /**
     * Lists a user's orders through getServerDeliveryMemberAction, with idType in the action slot,
     * idUser next, and idField after the user key name.
     */
    public List<OrderUser> getUserOrders(String idType, String idField, String idUser) throws IOException, TimeOutException, ServerDataException {

        List<OrderUser> orders = null;
        if (gContext !=null){
            ClubApplication clubApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = clubApp.getContext();

            try {
                String serverToken = TokenHelper.getToken(this);
                String response = proxy.getServerDeliveryMemberAction(idType,idUser,clubContext.getCurrentIdClub(),clubContext.getKeyParamWSUserId(),idField,"37", serverDeviceValue,clubContext.getUserType(),serverToken);
                if (response != null && !TextUtils.isEmpty(response) && mMapper !=null) {
                    final ClubServerResponse<List<OrderUser>> clubResponse
                            = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<OrderUser>>>() {
                            });
                    if (!clubResponse.status) {
                        throw new ServerDataException(serverErrorResponse + " " +clubResponse.message);
                    }
                    orders = clubResponse.data;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            }catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return orders;
    }

    /**
     * Lists delivery dates through the proxy call described at getProducts. data is returned as
     * parsed, even if null.
     */
    public List<DelDate> getDeliveryDates(String idClub, String idRestaurant) throws IOException, TimeOutException, ServerDataException {

        List<DelDate> dates = null;
        if (gContext !=null){
            ClubApplication clubApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = clubApp.getContext();

            try {
                String serverToken = TokenHelper.getToken(this);
                String response = proxy.getServerActionDelivery(idClub,idRestaurant,clubContext.getCurrentIdClub(),"37", serverDeviceValue,clubContext.getUserType(),serverToken);
                if (response != null && !TextUtils.isEmpty(response) && mMapper !=null) {
                    final ClubServerResponse<List<DelDate>> clubResponse
                            = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<DelDate>>>() {
                            });
                    if (!clubResponse.status) {
                        throw new ServerDataException(serverErrorResponse + " " +clubResponse.message);
                    }
                        dates = clubResponse.data;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            }catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return dates;
    }

    /**
     * Lists the delivery hours for one date key. datetimeKey sits between idClub and idRestaurant
     * in getDeliveryHoursAction.
     */
    public List<DelHour> getDeliveryHours(String idClub, String idRestaurant, String datetimeKey) throws IOException, TimeOutException, ServerDataException {

        List<DelHour> hours = null;
        if (gContext !=null){
            ClubApplication clubApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = clubApp.getContext();

            try {
                String serverToken = TokenHelper.getToken(this);
                String response = proxy.getDeliveryHoursAction(idClub,datetimeKey,idRestaurant,clubContext.getCurrentIdClub(),"37", serverDeviceValue,clubContext.getUserType(),serverToken);
                if (response != null && !TextUtils.isEmpty(response) && mMapper !=null) {
                    final ClubServerResponse<List<DelHour>> clubResponse
                            = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<DelHour>>>() {
                            });
                    if (!clubResponse.status) {
                        throw new ServerDataException(serverErrorResponse + " " +clubResponse.message);
                    }
                    hours = clubResponse.data;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            }catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return hours;
    }

    /**
     * Loads the ads block for a user and returns the first ClubAdResponse, or null for an empty or
     * missing list.
     */
    public ClubAdResponse getAdsClub(final Activity pActivity
            , String idUser) throws IOException, TimeOutException, ServerDataException {

        ClubAdResponse clubAds = null;
        if (pActivity !=null){
            ClubApplication clubApp = (ClubApplication) pActivity.getApplication();
            ClubContext clubContext = clubApp.getContext();

            try {
                String serverToken = TokenHelper.getToken(this);
                String response = proxy.getServerMemberUserAction
                    (serverActionAds,clubContext.getCurrentIdClub(),clubContext.getKeyParamWSUserId(),idUser,"37", serverDeviceValue, clubContext.getUserType(),serverToken);
                if (response != null && !TextUtils.isEmpty(response) && mMapper !=null) {
                    final ClubServerResponse<List<ClubAdResponse>> clubResponse
                            = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<ClubAdResponse>>>() {
                            });
                    if (!clubResponse.status) {
                        throw new ServerDataException(serverErrorResponse + " " +clubResponse.message);
                    }
                    if(clubResponse.data!=null && clubResponse.data.size()>0){
                        clubAds = clubResponse.data.get(0);
                    }

                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            }catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return clubAds;
    }

    /**
     * Lists the clubs available for exchange, with no user parameter. data is returned as parsed.
     */
    public List<ClubExchange> getClubesExchanges(final Activity pActivity) throws IOException, TimeOutException, ServerDataException {

        List<ClubExchange> clubExchanges = null;
        if (pActivity !=null){
            final ClubApplication clubApp = (ClubApplication) pActivity.getApplication();
            final ClubContext clubContext = clubApp.getContext();

            try {
                String serverToken = TokenHelper.getToken(this);
                String response = proxy.getServerAction
                        (serverActionClubExchange,
                                clubContext.getCurrentIdClub(),
                                "37",
                                serverDeviceValue,
                                clubContext.getUserType(), serverToken);
                if (response != null && !TextUtils.isEmpty(response) && mMapper !=null) {
                    final ClubServerResponse<List<ClubExchange>> clubResponse
                            = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<ClubExchange>>>() {
                            });
                    if (!clubResponse.status) {
                        throw new ServerDataException(serverErrorResponse + " " +clubResponse.message);
                    }
                        clubExchanges = clubResponse.data;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            }catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return clubExchanges;
    }

    /**
     * Lists a member's exchange history through getServerMemberAction and idUser. A false status
     * throws with the prefixed message.
     */
    public List<ClubExchangeStory> getExchangesMember(final Activity pActivity
            , String idUser) throws IOException, TimeOutException, ServerDataException {

        List<ClubExchangeStory> clubExchanges = null;
        if (pActivity !=null){
            final ClubApplication clubApp = (ClubApplication) pActivity.getApplication();
            final ClubContext clubContext = clubApp.getContext();

            try {
                String serverToken = TokenHelper.getToken(this);
                String response = proxy.getServerMemberAction
                (serverActionExchangeMember,clubContext.getCurrentIdClub(),idUser,"37", serverDeviceValue, clubContext.getUserType(),serverToken);
                if (response != null && !TextUtils.isEmpty(response) && mMapper !=null) {
                    final ClubServerResponse<List<ClubExchangeStory>> clubResponse
                            = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<ClubExchangeStory>>>() {
                            });
                    if (!clubResponse.status) {
                        throw new ServerDataException(serverErrorResponse + " " +clubResponse.message);
                    }
                    clubExchanges = clubResponse.data;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            }catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return clubExchanges;
    }

    /**
     * Lists school students. The data is a SchoolStudentResponse object, and its students list is
     * returned, or null when data is null.
     */
    public List<SchoolStudent> getStudents(final Activity pActivity
            , String idUser) throws IOException, TimeOutException, ServerDataException {

        List<SchoolStudent> students = null;
        if (pActivity !=null){
            final ClubApplication clubApp = (ClubApplication) pActivity.getApplication();
            final ClubContext clubContext = clubApp.getContext();

            try {
                String serverToken = TokenHelper.getToken(this);
                String response = proxy.getServerMemberAction
                        (serverActionSchoolStudents,clubContext.getCurrentIdClub(),idUser,"37", serverDeviceValue, clubContext.getUserType(),serverToken);
                if (response != null && !TextUtils.isEmpty(response) && mMapper !=null) {
                    final ClubServerResponse<SchoolStudentResponse> clubResponse
                            = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<SchoolStudentResponse>>() {
                            });
                    if (!clubResponse.status) {
                        throw new ServerDataException(serverErrorResponse + " " +clubResponse.message);
                    }
                    if(clubResponse.data!=null){
                        students = clubResponse.data.students;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            }catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return students;
    }

    // Server-call methods for school authorisations, deliveries, hotel bookings,
    // notifications, classifieds, sessions and payments, each reading a JSON
    // response from the server and mapping it to its wrapper type.

	public ClubServerResponse validatePwd(Activity activity, String idCourt,String pwd) throws IOException, TimeOutException, ServerDataException 
	{
		// Validates a password for a court through schoolValidatePwd. The user key name, pwd and
		// idCourt come before the club id. Returns the untyped response when status is true.
		if (activity != null) {
			ClubContext context = ((ClubApplication) activity
					.getApplication()).getContext();
			try {
				String TokenID =TokenHelper.getToken(this);

				String response = proxy.schoolValidatePwd(
						serverActionSchoolValidate,context.getKeyParamWSUserId(),pwd,idCourt,
						context.getCurrentIdClub(), "37",
						serverDeviceValue, context.getUserType(),TokenID);

				if (response != null && (! TextUtils.isEmpty(response)) && mMapper != null) {
				    ClubServerResponse result = mMapper
					    .readValue(
						    response,
						    new TypeReference<ClubServerResponse>() {
						    });
					if(!result.status){
						throw  new ServerDataException(serverErrorResponse+" "+result.message);
					}
					return  result;

				}
				

			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (IOException e) {
				throw e;
			} catch(ServerDataException e){
				throw e;
			}catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return  null;
	}

	/**
	 * Lists a member's school authorisations. A true status returns data as parsed.
	 */
	public List<SchoolAuth> getAuthsSchoolMember(Activity activity,String member) throws IOException, TimeOutException, ServerDataException
	{
		if (activity != null) {
			ClubContext context = ((ClubApplication) activity
					.getApplication()).getContext();
			try {
				String TokenID =TokenHelper.getToken(this);

				String response = proxy.getServerMemberAction(
						serverActionAuthsMember,
						context.getCurrentIdClub(), member,"37",
						serverDeviceValue, context.getUserType(),TokenID);

				if (response != null && (! TextUtils.isEmpty(response)) && mMapper != null) {
					ClubServerResponse<List<SchoolAuth>> result = mMapper
							.readValue(
									response,
									new TypeReference<ClubServerResponse<List<SchoolAuth>>>() {
									});
					if(!result.status){
						throw  new ServerDataException(serverErrorResponse+" "+result.message);
					}
					return  result.data;

				}


			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (IOException e) {
				throw e;
			} catch(ServerDataException e){
				throw e;
			}catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return  null;
	}

	/**
	 * Deletes the authorisation identified by idChequeraSeby for a member and returns the response
	 * when status is true.
	 */
	public ClubServerResponse deleteAuth(Activity activity, String member,String idChequeraSeby) throws IOException, TimeOutException, ServerDataException
	{
		if (activity != null) {
			ClubContext context = ((ClubApplication) activity
					.getApplication()).getContext();
			try {
				String TokenID =TokenHelper.getToken(this);

				String response = proxy.schoolDeletePwd(
						serverActionSchoolDelete,idChequeraSeby,member,
						context.getCurrentIdClub(), "37",
						serverDeviceValue, context.getUserType(),TokenID);

				if (response != null && (! TextUtils.isEmpty(response)) && mMapper != null) {
					ClubServerResponse result = mMapper
							.readValue(
									response,
									new TypeReference<ClubServerResponse>() {
									});
					if(!result.status){
						throw  new ServerDataException(serverErrorResponse+" "+result.message);
					}
					return  result;

				}


			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (IOException e) {
				throw e;
			} catch(ServerDataException e){
				throw e;
			}catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return  null;
	}

	/**
	 * Reads delivery settings with an action the caller chooses. IDClub is the caller's value and
	 * goes before the context's club id. The first entry is returned, or null for an empty list.
	 */
	public DelConfig getDeliveryConfig(String moduleAction, String subModuleMember,String IDClub)  throws IOException, TimeOutException, ServerDataException  {
		if (gContext != null) {
			ClubContext context = ((ClubApplication) gContext
					.getApplicationContext()).getContext();
			try {

				String TokenID =TokenHelper.getToken(this);

				String response =  proxy.getServerDeliveryMemberAction(
						moduleAction,IDClub,
						context.getCurrentIdClub(), context.getKeyParamWSUserId(), subModuleMember,
						"37", serverDeviceValue, context.getUserType(),TokenID);

				if (response != null && (! TextUtils.isEmpty(response)) && mMapper != null) {
					ClubServerResponse<List<DelConfig>> result = mMapper
							.readValue(
									response,
									new TypeReference<ClubServerResponse<List<DelConfig>>>() {
									});
					if(!result.status){
						throw  new ServerDataException(serverErrorResponse+" "+result.message);
					}
					if(result.data!=null && result.data.size()>0){
						return  result.data.get(0);
					}

				}


			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (IOException e) {
				throw e;
			} catch(ServerDataException e){
				throw e;
			}catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return  null;
	}

	/**
	 * Deletes order idPedido with the caller's action. idUser, the user key name and idClub come
	 * before it, as the proxy's deleteDelivery expects.
	 */
	public ClubServerResponse deleteDelivery(String deliveryItemDeleteAction,String idClub,String idPedido,String idUser ) throws IOException, TimeOutException, ServerDataException {
		if (gContext != null) {
			ClubContext context = ((ClubApplication) gContext
					.getApplicationContext()).getContext();
			try {

				String TokenID =TokenHelper.getToken(this);

				String response = proxy.deleteDelivery(
						deliveryItemDeleteAction, idUser,
						context.getKeyParamWSUserId(), idClub, idPedido,
						context.getCurrentIdClub(), "37",
						serverDeviceValue, context.getUserType(),TokenID);



				if (response != null && (! TextUtils.isEmpty(response)) && mMapper != null) {
					ClubServerResponse result = mMapper
							.readValue(
									response,
									new TypeReference<ClubServerResponse>() {
									});
					if(!result.status){
						throw  new ServerDataException(serverErrorResponse+" "+result.message);
					}
					return  result;

				}


			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (IOException e) {
				throw e;
			} catch(ServerDataException e){
				throw e;
			}catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return  null;
	}

    /**
     * Reads the hotel configuration and returns the first entry. Errors carry the server message
     * without the prefix. A null first entry throws, while an empty or null list returns null.
     */
    public ClubHotelConfiguration getConfigHotel() throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext context = ((ClubApplication) gContext
                    .getApplicationContext()).getContext();
            try {



				String TokenID =TokenHelper.getToken(this);

				String response = proxy.getServerAction(
                        serverActionConfHotel,
                        context.getCurrentIdClub(), "37",
                        serverDeviceValue, context.getUserType(),TokenID);


                if (response != null && (! TextUtils.isEmpty(response)) && mMapper != null) {
                    ClubServerResponse<List<ClubHotelConfiguration>> result = mMapper
                            .readValue(
                                    response,
                                    new TypeReference<ClubServerResponse<List<ClubHotelConfiguration>>>() {
                                    });
					if(!result.status){
						throw new ServerDataException(result.message);
					}
					if(result.data!=null && result.data.size()>0)
					{
						ClubHotelConfiguration ch =result.data.get(0);
						if(ch == null){
							throw new ServerDataException(result.message);
						}
						return ch;
					}

                }


            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch(ServerDataException e){
				throw e;
			}catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return  null;
    }

    /**
     * Queries the rooms for idRoom between dateInit and dateEnd and returns the whole typed
     * response when status is true.
     */
    public ClubServerResponse<List<ClubHotelResponse>> getRoomsAvalaible(Activity activity, String idRoom,String dateInit,String dateEnd) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext context = ((ClubApplication) activity
                    .getApplication()).getContext();
            try {
				String TokenID =TokenHelper.getToken(this);

                // getUserBillings calls this proxy method with init, end and member. Here idRoom,
                // dateInit and dateEnd fill those three slots.
                String response = proxy.getDateInitEndMemberAction(
                        serverActionRoomsHotel,
                        context.getCurrentIdClub(),idRoom,dateInit,dateEnd, "37",
                        serverDeviceValue, context.getUserType(),TokenID);

                if (response != null && (! TextUtils.isEmpty(response)) && mMapper != null) {
                    ClubServerResponse<List<ClubHotelResponse>> result = mMapper
                            .readValue(
                                    response,
                                    new TypeReference<ClubServerResponse<List<ClubHotelResponse>>>() {
                                    });

						if(!result.status){
							// The exception text is a single space followed by the server message,
							// with no serverErrorResponse prefix.
							throw  new ServerDataException(" "+result.message);
						}
						return result;

				}


			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (IOException e) {
				throw e;
			} catch (ServerDataException e) {
				throw e;
			} catch (Exception e){
                throw new TimeOutException();
            }
        }
        return  null;
    }

	/**
	 * Lists a member's hotel guests. A true status returns data as parsed.
	 */
	public List<ClubHotelGuess> getGuestHotel(Activity activity, String member) throws IOException, TimeOutException, ServerDataException
	{
		if (activity != null) {
			ClubContext context = ((ClubApplication) activity
					.getApplication()).getContext();
			try {
				String TokenID =TokenHelper.getToken(this);

				String response = proxy.getServerMemberAction(
						serverActionGuestHotel,
						context.getCurrentIdClub(), member,"37",
						serverDeviceValue, context.getUserType(),TokenID);

				if (response != null && (! TextUtils.isEmpty(response)) && mMapper != null) {
					ClubServerResponse<List<ClubHotelGuess>> result = mMapper
							.readValue(
									response,
									new TypeReference<ClubServerResponse<List<ClubHotelGuess>>>() {
									});
					if(!result.status){
						throw  new ServerDataException(serverErrorResponse+" "+result.message);
					}
					return  result.data;

				}


			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (IOException e) {
				throw e;
			} catch(ServerDataException e){
				throw e;
			}catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return  null;
	}

    /**
     * Posts a hotel reservation form after adding the common fields to the caller's map, and
     * returns the response typed with a ClubHotelReservation list when status is true. As in
     * sendPostAction, the map changes in place, so reposting it duplicates the added fields.
     */
    public ClubServerResponse sendPostHotelResAction(Context ctx, MultiValueMap parameters) throws IOException,JsonProcessingException,TimeOutException, ServerDataException {

        try {

			String TokenID =TokenHelper.getToken(this);
            ClubContext context = ((ClubApplication) ctx.getApplicationContext()).getContext();

            parameters.add("IDClub", context.getCurrentIdClub());

            parameters.add(serverAppVersion, "37");

            parameters.add(serverDevice, serverDeviceValue);

            parameters.add(serverTypeApp, context.getUserType());
			parameters.add("TokenID", TokenID);
            String response = proxy.setServerPost(parameters);
            if (!TextUtils.isEmpty(response) && mMapper != null) {
                ClubServerResponse<List<ClubHotelReservation>> result = mMapper
                        .readValue(
                                response,
                                new TypeReference<ClubServerResponse<List<ClubHotelReservation>>>() {
                                });
				if(!result.status){
					throw  new ServerDataException(serverErrorResponse+" "+result.message);
				}
                return result;
            }
        } catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
        } catch(ServerDataException e){
			throw e;
		}catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    /**
     * Lists a member's hotel reservations. LastUpdate is sent in the slot where getReservationById
     * sends idReservation.
     */
    public List<ClubHotelMemReservation> getHotelMemberReservations(Activity activity, String idMember,String LastUpdate) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext context = ((ClubApplication) activity
                    .getApplication()).getContext();
            try {
				String TokenID =TokenHelper.getToken(this);

                String response = proxy.getServerMemberActionIdReservation(
                        serverActionHotelResMember,
                        context.getCurrentIdClub(), idMember, LastUpdate,"37",
                        serverDeviceValue, context.getUserType(),TokenID);

                if (response != null && (! TextUtils.isEmpty(response)) && mMapper != null) {
                    ClubServerResponse<List<ClubHotelMemReservation>> result = mMapper
                            .readValue(
                                    response,
                                    new TypeReference<ClubServerResponse<List<ClubHotelMemReservation>>>() {
                                    });

						if(!result.status){
							throw  new ServerDataException(serverErrorResponse+" "+result.message);
						}
						return  result.data;

				}


			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (IOException e) {
				throw e;
			} catch (ServerDataException e) {
				throw e;
			} catch(Exception e) {
				throw new TimeOutException();
			}
		}
		return  null;
	}

	/**
	 * Lists a user's notifications through the member-notification action. data is returned as
	 * parsed.
	 */
	public List<ClubNotification> getNotificationsUser(Activity activity, String idUser) throws IOException, TimeOutException, ServerDataException
	{
		if (activity != null) {
			ClubContext context = ((ClubApplication) activity
					.getApplication()).getContext();
			try {
				String TokenID =TokenHelper.getToken(this);

				String response = proxy.getServerMemberAction(
						serverActionMemberNotification,
						context.getCurrentIdClub(), idUser,"37",
						serverDeviceValue, context.getUserType(),TokenID);

				if (response != null && (! TextUtils.isEmpty(response)) && mMapper != null) {
					ClubServerResponse<List<ClubNotification>> result = mMapper
							.readValue(
									response,
									new TypeReference<ClubServerResponse<List<ClubNotification>>>() {
									});
					if(!result.status){
						throw  new ServerDataException(serverErrorResponse+" "+result.message);
					}

					return  result.data;

				}


			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (IOException e) {
				throw e;
			} catch(ServerDataException e){
				throw e;
			}catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return  null;
	}

    /**
     * Posts a payment form after adding the common fields to the caller's map, and returns the
     * response typed as PayReservationRes when status is true.
     */
    public ClubServerResponse sendPostPayAction(Context ctx, MultiValueMap parameters) throws IOException,JsonProcessingException,TimeOutException, ServerDataException {

        try {

			String TokenID =TokenHelper.getToken(this);
            ClubContext context = ((ClubApplication) ctx.getApplicationContext()).getContext();

            parameters.add("IDClub", context.getCurrentIdClub());

            parameters.add(serverAppVersion, "37");

            parameters.add(serverDevice, serverDeviceValue);

            parameters.add(serverTypeApp, context.getUserType());
			parameters.add("TokenID", TokenID);
            String response = proxy.setServerPost(parameters);
            if (!TextUtils.isEmpty(response) && mMapper != null) {
                ClubServerResponse<PayReservationRes> result = mMapper
                        .readValue(
                                response,
                                new TypeReference<ClubServerResponse<PayReservationRes>>() {
                                });
				if(!result.status){
					throw  new ServerDataException(serverErrorResponse+" "+result.message);
				}
                return result;
            }
        } catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
        } catch(ServerDataException e){
			throw e;
		}catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    /**
     * Lists the categories of classifieds. A true status with null data throws with the prefixed
     * message, so a parsed success always returns a list.
     */
    public List<ClassifiedCategory> getCategoriesClassified(Activity activity) throws IOException, TimeOutException, ServerDataException
    {
        if (activity != null) {
            ClubContext context = ((ClubApplication) activity
                    .getApplication()).getContext();
            try {
				String TokenID =TokenHelper.getToken(this);

                String response = proxy.getServerAction(
                        serverActionCategoryClassifieds,
                        context.getCurrentIdClub(), "37",
                        serverDeviceValue, context.getUserType(),TokenID);

                if (response != null && (! TextUtils.isEmpty(response)) && mMapper != null) {
                    ClubServerResponse<List<ClassifiedCategory>> result = mMapper
                            .readValue(
                                    response,
                                    new TypeReference<ClubServerResponse<List<ClassifiedCategory>>>() {
                                    });
					if(!result.status){
						throw  new ServerDataException(serverErrorResponse+" "+result.message);
					}
					if(result.data == null){
						throw  new ServerDataException(serverErrorResponse+" "+result.message);
					}
					return  result.data;

				}


			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (IOException e) {
				throw e;
			} catch(ServerDataException e){
				throw e;
			}catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return  null;
	}

	/**
	 * Lists classifieds for a category, member, page and search text. Error messages come without
	 * the prefix, and null data throws.
	 */
	public List<Classified> getClassifieds(Activity activity,String member,String category,String page,String search) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext context = ((ClubApplication) activity
                    .getApplication()).getContext();
            try {


				String TokenID =TokenHelper.getToken(this);


                // The argument order is category, member, page, search, which differs from the
                // method's parameter order.
                String response = proxy.getClassified(
                        serverActionClassifieds,
                        context.getCurrentIdClub(), category,member,page,search, "37",
                        serverDeviceValue, context.getUserType(),TokenID);


                if (response != null && (! TextUtils.isEmpty(response)) && mMapper != null) {
                    ClubServerResponse<List<Classified>> result = mMapper
                            .readValue(
                                    response,
                                    new TypeReference<ClubServerResponse<List<Classified>>>() {
                                    });
					if(!result.status){
						throw new ServerDataException(result.message);
					}
					if(result.data == null){
						throw new ServerDataException(result.message);
					}
					return result.data;

				}


			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (IOException e) {
				throw e;
			} catch(ServerDataException e){
				throw e;
			}catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return  null;
	}

	/**
	 * Ends the member's session on the server and returns the response when status is true. A
	 * false status throws with the server message.
	 */
	public ClubServerResponse closeSession(Activity activity, String member) throws IOException, TimeOutException, ServerDataException {
		if (activity != null) {
			ClubContext context = ((ClubApplication) activity
					.getApplication()).getContext();
			try {
				String TokenID =TokenHelper.getToken(this);

				String response = proxy.getServerMemberUserAction(
						serverActionCloseSession,
						context.getCurrentIdClub(),context.getKeyParamWSUserId(), member,"37",
						serverDeviceValue, context.getUserType(),TokenID);


				if (response != null && (! TextUtils.isEmpty(response)) && mMapper != null) {
					ClubServerResponse result = mMapper
							.readValue(
									response,
									new TypeReference<ClubServerResponse>() {
									});
					if(!result.status){
						throw new ServerDataException(result.message);
					}

					return result;

				}


			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (IOException e) {
				throw e;
			} catch(ServerDataException e){
				throw e;
			}catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return  null;
	}

	/**
	 * Checks the payment of reservation idBook. It does not read status: the parsed response is
	 * returned as it is, so callers decide from its status and message. The method declares no
	 * ServerDataException.
	 */
	public ClubServerResponse validatePayReservation(Activity activity, String user,String idBook) throws IOException, TimeOutException  {
		if (activity != null) {
			ClubContext context = ((ClubApplication) activity
					.getApplication()).getContext();
			try {
				String TokenID =TokenHelper.getToken(this);

				String response = proxy.validatePayReservation(
						idBook,serverActionValidatePayRes,
						context.getCurrentIdClub(), user, "37",
						serverDeviceValue, context.getUserType(),TokenID);

				if (response != null && (! TextUtils.isEmpty(response)) && mMapper != null) {
					ClubServerResponse result = mMapper
							.readValue(
									response,
									new TypeReference<ClubServerResponse>() {
									});

					// Any status, true or false, reaches the caller here.
					return  result;

				}


			} catch (JsonProcessingException e) {
				Log.d("json_Error", e.toString());
			} catch (IOException e) {
				throw e;
			} catch (Exception e) {
				throw new TimeOutException();
			}
		}
		return  null;
	}


    /**
     * Checks a delivery payment by reference, value and date, and returns the parsed response
     * without reading status. A JSON failure is logged and gives null, and other unexpected
     * exceptions become TimeOutException.
     */
    public ClubServerResponse validatePayDelivery(String deliveryValue, String deliveryId, String reference, String date)
            throws IOException, TimeOutException {


        if(gContext != null) {
            ClubApplication channelApplication = (ClubApplication) gContext.getApplicationContext();
            ClubContext channelContext = channelApplication.getContext();

            try {

                String accessToken = TokenHelper.getToken(this);
                String body = proxy.validatePayDelivery(reference, deliveryValue, date, channelContext.getCurrentIdClub(),
                        channelContext.getKeyParamWSUserId(), deliveryId, "37", serverDeviceValue, channelContext.getUserType(), accessToken);
                if (body != null && !TextUtils.isEmpty(body)) {
                    if(mMapper != null) {
                        return mMapper.readValue(body, new TypeReference<ClubServerResponse>() {
                        });
                    }
                }
            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioe) {
                throw ioe;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return null;
    }

    /**
     * Checks an event payment. value, idClub, the context club id and reference go to
     * validatePayEvent in that order, and the parsed response is returned without a status check.
     */
    public ClubServerResponse validatePayEvent(String idClub, String reference, String value)
            throws IOException, TimeOutException{

        if(gContext != null) {
            ClubApplication channelApplication = (ClubApplication) gContext.getApplicationContext();
            ClubContext channelContext = channelApplication.getContext();

            try {
                String accessToken = TokenHelper.getToken(this);
                String body = proxy.validatePayEvent(value, idClub, channelContext.getCurrentIdClub(), reference, "37", serverDeviceValue, channelContext.getUserType(), accessToken);
                if (body != null && !TextUtils.isEmpty(body)) {
                    if (mMapper != null) {
                        return mMapper.readValue(body, new TypeReference<ClubServerResponse>() {
                        });
                    }
                }
            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioe) {
                throw ioe;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return null;
    }

    /**
     * Checks a hotel payment with keyTransactionId and keyRecord, and returns the parsed response
     * as it is.
     */
    public ClubServerResponse validatePayHotel(Activity activity, String keyRecord, String keyTransactionId)
            throws IOException, TimeOutException{

        if(activity != null) {
            ClubApplication channelApplication = (ClubApplication) activity.getApplication();
            ClubContext channelContext = channelApplication.getContext();

            try {
                String accessToken = TokenHelper.getToken(this);
                String body = proxy.validatePayHotel(keyTransactionId, serverActionValidatePayHotel, channelContext.getCurrentIdClub(), keyRecord, "37", serverDeviceValue, channelContext.getUserType(), accessToken);
                if (body != null && !TextUtils.isEmpty(body)) {
                    if (mMapper != null) {
                        return mMapper.readValue(body, new TypeReference<ClubServerResponse>() {
                        });
                    }
                }
            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioe) {
                throw ioe;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return null;
    }

    /**
     * Lists the comments of a directory contact. A false status throws with the server message,
     * and data is returned as parsed.
     */
    public List<ClubContactComment> getContactComments(Activity activity, String keyContactComment)
            throws IOException, TimeOutException, ServerDataException {
        List<ClubContactComment> listComments = null;

        if(activity  != null) {
            ClubApplication channelApplication = (ClubApplication) activity.getApplication();
            ClubContext channelContext = channelApplication.getContext();

            try {
                String accessToken = TokenHelper.getToken(this);
                String body = proxy.getContactComments(keyContactComment, serverContactComments, channelContext.getCurrentIdClub(), "37", serverDeviceValue, channelContext.getUserType(), accessToken);
                if (body != null && !TextUtils.isEmpty(body)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubContactComment>> response = mMapper.readValue(body, new TypeReference<ClubServerResponse<List<ClubContactComment>>>() {
                        });
                        if(!response.status){
                            throw new ServerDataException(response.message);
                        }

                        listComments = response.data;
                    }
                }
            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioe) {
                throw ioe;
            }catch(ServerDataException m){
                throw m;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return listComments;
    }

    /**
     * Same request as getContactComments, through the same proxy method, with
     * serverContactMemberComments as the action.
     */
    public List<ClubContactComment> getContactMemberComments(Activity activity, String keyMemberComment) throws IOException, TimeOutException, ServerDataException {
        List<ClubContactComment> listComments = null;

        if(activity  != null) {
            ClubApplication channelApplication = (ClubApplication) activity.getApplication();
            ClubContext channelContext = channelApplication.getContext();

            try {
                String accessToken = TokenHelper.getToken(this);
                String body = proxy.getContactComments(keyMemberComment, serverContactMemberComments, channelContext.getCurrentIdClub(), "37", serverDeviceValue, channelContext.getUserType(), accessToken);
                if (body != null && !TextUtils.isEmpty(body)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubContactComment>> response =  mMapper.readValue(body, new TypeReference<ClubServerResponse<List<ClubContactComment>>>() {
                        });

                        if(!response.status){
                            throw new ServerDataException(response.message);
                        }

                        listComments = response.data;
                    }
                }
            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioe) {
                throw ioe;
            }catch(ServerDataException m){
                throw m;
            } catch (Exception  e) {
                throw new TimeOutException();
            }
        }

        return listComments;
    }

    /**
     * Lists the submodules of a module. moduleId is the first proxy argument, ahead of the action.
     */
    public List<ClubSubmodule> getSubModules(Activity activity,  String moduleId) throws IOException, TimeOutException, ServerDataException{
        List<ClubSubmodule> listSubModules = null;
        if(activity  != null) {
            ClubApplication channelApplication = (ClubApplication) activity.getApplication();
            ClubContext channelContext = channelApplication.getContext();

            try {
                String accessToken = TokenHelper.getToken(this);
                String body = proxy.getSubmodules(moduleId, serverGetSubmodules, channelContext.getCurrentIdClub(), "37", serverDeviceValue, channelContext.getUserType(), accessToken);
                if (body != null && !TextUtils.isEmpty(body)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubSubmodule>> response =  mMapper.readValue(body, new TypeReference<ClubServerResponse<List<ClubSubmodule>>>() {
                        });

                        if(!response.status){
                            throw new ServerDataException(response.message);
                        }

                        listSubModules = response.data;
                    }
                }
            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioe) {
                throw ioe;
            } catch(ServerDataException m){
                throw m;
            } catch (Exception  e) {
                throw new TimeOutException();
            }
        }

        return listSubModules;
    }

    /**
     * Reads the web-view module info for a client and credential. status is not read, so a failed
     * response without data gives null. The first entry is returned when present. The method
     * declares no ServerDataException.
     */
    public ClubWebView getWebViewModuleInfo(Activity activity, String client, String credential) throws IOException, TimeOutException{
        ClubWebView info =  null;

        if(activity != null) {
            ClubApplication channelApplication = (ClubApplication) activity.getApplication();
            ClubContext channelContext = channelApplication.getContext();

            try {

                String accessToken = TokenHelper.getToken(this);
                String body = proxy.getModuleMemberInfo(credential, serverActionWebModule, client, channelContext.getCurrentIdClub(), "37", serverDeviceValue, channelContext.getUserType(), accessToken);
                if (body != null && !TextUtils.isEmpty(body)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubWebView>> response = mMapper.readValue(body, new TypeReference<ClubServerResponse<List<ClubWebView>>>() {
                        });

                        if(response.data != null && response.data.size() > 0) {
                            info = response.data.get(0);
                        }
                    }
                }
            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioe) {
                throw ioe;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return info;
    }

    /**
     * Lists the guest history of a type for keyGuest. A false status or null data throws with the
     * server message.
     */
    public List<ClubHistoryGuest> getHistoryGuestV1(Activity activity, String type, String keyGuest)
            throws IOException, TimeOutException, ServerDataException{
        List<ClubHistoryGuest> listHistoryClub = null;
        if(activity  != null) {
            ClubApplication channelApplication = (ClubApplication) activity.getApplication();
            ClubContext channelContext = channelApplication.getContext();

            try {
                String accessToken = TokenHelper.getToken(this);
                String body = proxy.getHistoryGuestv1(keyGuest, serverActionHistoryGuestV1, type, channelContext.getCurrentIdClub(), "37", serverDeviceValue, channelContext.getUserType(), accessToken);
                if (body != null && !TextUtils.isEmpty(body)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubHistoryGuest>> response =  mMapper.readValue(body, new TypeReference<ClubServerResponse<List<ClubHistoryGuest>>>() {
                        });

                        if(!response.status){
                            throw new ServerDataException(response.message);
                        }

                        if(response.data == null) throw new ServerDataException(response.message);

                        listHistoryClub = response.data;
                    }
                }
            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioe) {
                throw ioe;
            }catch(ServerDataException m){
                throw m;
            } catch (Exception  e) {
                throw new TimeOutException();
            }
        }

        return listHistoryClub;
    }

    /**
     * Counterpart of getHistoryGuestV1 through getHistoryGuestv2, with the same parsing and
     * errors.
     */
    public List<ClubHistoryGuest> getHistoryGuestV2(Activity activity, String type, String keyGuest)
            throws IOException, TimeOutException, ServerDataException{
        List<ClubHistoryGuest> listHistoryClub = null;
        if(activity  != null) {
            ClubApplication channelApplication = (ClubApplication) activity.getApplication();
            ClubContext channelContext = channelApplication.getContext();

            try {
                String accessToken = TokenHelper.getToken(this);
                String body = proxy.getHistoryGuestv2(keyGuest, serverActionHistoryGuestV2, type, channelContext.getCurrentIdClub(), "37", serverDeviceValue, channelContext.getUserType(), accessToken);
                if (body != null && !TextUtils.isEmpty(body)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubHistoryGuest>> response =  mMapper.readValue(body, new TypeReference<ClubServerResponse<List<ClubHistoryGuest>>>() {
                        });

                        if(!response.status){
                            throw new ServerDataException(response.message);
                        }

                        if(response.data == null) throw new ServerDataException(response.message);

                        listHistoryClub = response.data;
                    }
                }
            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioe) {
                throw ioe;
            }catch(ServerDataException m){
                throw m;
            } catch (Exception  e) {
                throw new TimeOutException();
            }
        }

        return listHistoryClub;
    }

    /**
     * Lists a contractor's history. Its entries are parsed into the same ClubHistoryGuest type the
     * guest history uses.
     */
    public List<ClubHistoryGuest> getHistoryContractor(Activity activity, String type, String keyContractor)
            throws IOException, TimeOutException, ServerDataException{
        List<ClubHistoryGuest> listHistoryClub = null;
        if(activity  != null) {
            ClubApplication channelApplication = (ClubApplication) activity.getApplication();
            ClubContext channelContext = channelApplication.getContext();

            try {
                String accessToken = TokenHelper.getToken(this);
                String body = proxy.getHistoryContractors(keyContractor, serverActionHistoryContractors, type, channelContext.getCurrentIdClub(), "37", serverDeviceValue, channelContext.getUserType(), accessToken);
                if (body != null && !TextUtils.isEmpty(body)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubHistoryGuest>> response =  mMapper.readValue(body, new TypeReference<ClubServerResponse<List<ClubHistoryGuest>>>() {
                        });

                        if(!response.status){
                            throw new ServerDataException(response.message);
                        }

                        if(response.data == null) throw new ServerDataException(response.message);

                        listHistoryClub = response.data;
                    }
                }
            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioe) {
                throw ioe;
            }catch(ServerDataException m){
                throw m;
            } catch (Exception  e) {
                throw new TimeOutException();
            }
        }

        return listHistoryClub;
    }

    /**
     * Checks a document number through getGuestDocument and returns the ClubAccessResponse data
     * when status is true.
     */
    public ClubAccessResponse verifyDocument(Activity activity, String numberDoc)
            throws IOException, TimeOutException, ServerDataException{
        ClubAccessResponse response = null;
        if(activity  != null) {
            ClubApplication channelApplication = (ClubApplication) activity.getApplication();
            ClubContext channelContext = channelApplication.getContext();

            try {
                String accessToken = TokenHelper.getToken(this);
                String body = proxy.getGuestDocument(serverActionVerifyDocument, numberDoc, channelContext.getCurrentIdClub(), "37", serverDeviceValue, channelContext.getUserType(), accessToken);
                if (body != null && !TextUtils.isEmpty(body)) {
                    if (mMapper != null) {
                        ClubServerResponse<ClubAccessResponse> rdata =  mMapper.readValue(body, new TypeReference<ClubServerResponse<ClubAccessResponse>>() {
                        });

                        if(!rdata.status){
                            throw new ServerDataException(rdata.message);
                        }

                        response = rdata.data;
                    }
                }
            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioe) {
                throw ioe;
            }catch(ServerDataException m){
                throw m;
            } catch (Exception  e) {
                throw new TimeOutException();
            }
        }

        return response;
    }

    /**
     * Searches members by keyMember for idClubUser. Null data throws with the server message.
     */
    public List<ClubMember> getClubAllMembersFilter(Activity activity, String idClubUser, String keyMember, boolean onlyActiveMembers)
            throws IOException, TimeOutException, ServerDataException  {
        List<ClubMember> listMembers = null;

        if(activity != null) {
            ClubApplication channelApplication = (ClubApplication) activity.getApplication();
            ClubContext channelContext = channelApplication.getContext();

            try {
                String accessToken = TokenHelper.getToken(this);
                // true sends "S" and false sends an empty string, not "N" as in
                // getAssistantsService.
                String queryAction = onlyActiveMembers ? "S" : "";
                String body = proxy.getSearchMemberTitularQuery(serverActionMembers, channelContext.getCurrentIdClub(), keyMember, idClubUser, queryAction, "37", serverDeviceValue, channelContext.getUserType(), accessToken);
                if (body != null && !TextUtils.isEmpty(body)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubMember>> response = mMapper.readValue(body, new TypeReference<ClubServerResponse<List<ClubMember>>>() {
                        });

                        if(!response.status){
                            throw new ServerDataException(response.message);
                        }

                        if (response.data == null) {
                            throw new ServerDataException(response.message);
                        }

                        listMembers = response.data;
                    }
                }
            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioe) {
                throw ioe;
            } catch (ServerDataException m) {
                throw m;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return listMembers;
    }

    /**
     * Lists PQR states, with no user parameter. data is returned as parsed.
     */
    public List<ClubPQRState> getPQRStates(Activity activity)
            throws IOException, TimeOutException, ServerDataException{
        List<ClubPQRState> listPQR = null;
        if(activity  != null) {
            ClubApplication channelApplication = (ClubApplication) activity.getApplication();
            ClubContext channelContext = channelApplication.getContext();

            try {
                String accessToken = TokenHelper.getToken(this);
                String body = proxy.getServerAction(serverActionGetPQRStates, channelContext.getCurrentIdClub(), "37", serverDeviceValue, channelContext.getUserType(), accessToken);
                if (body != null && !TextUtils.isEmpty(body)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubPQRState>> response =  mMapper.readValue(body, new TypeReference<ClubServerResponse<List<ClubPQRState>>>() {
                        });

                        if(!response.status){
                            throw new ServerDataException(response.message);
                        }

                        listPQR = response.data;
                    }
                }
            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioe) {
                throw ioe;
            }catch(ServerDataException m){
                throw m;
            } catch (Exception  e) {
                throw new TimeOutException();
            }
        }

        return listPQR;
    }

    /**
     * Lists the current user's schedule entries between startDate and endDate.
     */
    public List<ClubSchedule> getSchedule(Activity activity, String startDate, String endDate)
            throws IOException, TimeOutException, ServerDataException{
        List<ClubSchedule> listSchedule = null;
        if(activity  != null) {
            ClubApplication channelApplication = (ClubApplication) activity.getApplication();
            ClubContext channelContext = channelApplication.getContext();

            try {
                String accessToken = TokenHelper.getToken(this);
                String body = proxy.getServerDateMemberAction(serverActionSchedule, channelContext.getCurrentIdClub(), channelContext.getKeyParamWSUserId(), startDate, endDate, "37", serverDeviceValue, channelContext.getUserType(), accessToken);
                if (body != null && !TextUtils.isEmpty(body)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubSchedule>> response =  mMapper.readValue(body, new TypeReference<ClubServerResponse<List<ClubSchedule>>>() {
                        });

                        if(!response.status){
                            throw new ServerDataException(response.message);
                        }

                        listSchedule = response.data;
                    }
                }
            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioe) {
                throw ioe;
            }catch(ServerDataException m){
                throw m;
            } catch (Exception  e) {
                throw new TimeOutException();
            }
        }

        return listSchedule;
    }

    /**
     * Fetches one reservation for an employee. A false status, null data or an empty list throws
     * with the server message, so only the first entry is ever returned.
     */
    public ClubMyReservation getReservationEmployeeById(Activity activity, String idClubUser, String reservationType, String reservationId)
            throws IOException, TimeOutException, ServerDataException{

        ClubMyReservation myReservation = null;
        if(activity  != null) {
            ClubApplication channelApplication = (ClubApplication) activity.getApplication();
            ClubContext channelContext = channelApplication.getContext();

            try {
                String accessToken = TokenHelper.getToken(this);
                // reservationId is sent after serverDeviceValue, which is this proxy method's
                // order.
                String body = proxy.getServerEmployeeMemberActionIdReservation(serverActionMemberReservations, channelContext.getCurrentIdClub(), idClubUser, reservationType, "37", serverDeviceValue, reservationId, channelContext.getUserType(), accessToken);
                if (body != null && !TextUtils.isEmpty(body)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubMyReservation>> response =  mMapper.readValue(body, new TypeReference<ClubServerResponse<List<ClubMyReservation>>>() {
                        });

                        if(!response.status || response.data == null || response.data.size() <= 0){
                            throw new ServerDataException(response.message);
                        }

                        myReservation = response.data.get(0);
                    }
                }
            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioe) {
                throw ioe;
            }catch(ServerDataException m){
                throw m;
            } catch (Exception  e) {
                throw new TimeOutException();
            }
        }

        return myReservation;
    }

    /**
     * Loads a mail record. A false status, null data or an empty list throws, and the first entry
     * is returned.
     */
    public ClubMailResponse getMails(Activity activity, String idClubUser, String mail)
            throws IOException, TimeOutException, ServerDataException{
        ClubMailResponse mailResponse = null;
        if(activity  != null) {
            ClubApplication channelApplication = (ClubApplication) activity.getApplication();
            ClubContext channelContext = channelApplication.getContext();

            try {
                String accessToken = TokenHelper.getToken(this);
                String body;
                // A mail that is null or "" takes the user path through getServerMemberUserAction.
                // Any non-empty text is sent as the address through getServerQueryAction.
                if (!TextUtils.isEmpty(mail)) {
                    body = proxy.getServerQueryAction(serverGetMail, channelContext.getCurrentIdClub(), mail, "37", serverDeviceValue, channelContext.getUserType(), accessToken);
                } else {
                    body = proxy.getServerMemberUserAction(serverGetMail, channelContext.getCurrentIdClub(), channelContext.getKeyParamWSUserId(), idClubUser, "37", serverDeviceValue, channelContext.getUserType(), accessToken);
                }
                if (body != null && !TextUtils.isEmpty(body)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubMailResponse>> response =  mMapper.readValue(body, new TypeReference<ClubServerResponse<List<ClubMailResponse>>>() {
                        });

                        if(!response.status || response.data == null || response.data.size() <= 0){
                            throw new ServerDataException(response.message);
                        }

                        mailResponse = response.data.get(0);
                    }
                }
            } catch (JsonProcessingException jpe) {
                Log.d("json_Error", jpe.toString());
            } catch (IOException ioe) {
                throw ioe;
            }catch(ServerDataException m){
                throw m;
            } catch (Exception  e) {
                throw new TimeOutException();
            }
        }

        return mailResponse;
    }


    /**
     * Lists mail types. The return sits inside the try, so an empty body returns the initial null,
     * and a JSON failure reaches the final null.
     */
    public List<ClubMailType> getMailTypes(Activity activity) throws IOException, ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {
        if (activity != null) {
            ClubContext club = ((ClubApplication) activity.getApplication()).getContext();

            try {


                String token = TokenHelper.getToken(this);

                List<ClubMailType> mailTypesList = null;
                String responseString = proxy.getServerAction(serverGetMailTypes, club.getCurrentIdClub(), "37", serverDeviceValue, club.getUserType(), token);

                if (null != responseString && !TextUtils.isEmpty(responseString) && null != mMapper) {


                    final ClubServerResponse<List<ClubMailType>> response;

                    response = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<List<ClubMailType>>>() {
                    });

                    if (!response.status) {
                        throw new ServerDataException(response.message);
                    }

                    mailTypesList = response.data;

                }
                return mailTypesList;
            } catch (JsonProcessingException e1) {
                Log.d("json_Error", e1.toString());
            } catch (IOException e) {

                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e1) {
                throw new ClubServiceClient.TimeOutException();
            }

        }

        return null;
    }

    /**
     * Lists polls for a user, with actionTag and urlParcialTag supplied by the caller. The return
     * inside the try gives null for an empty body.
     */
    public List<ClubPollResponse> getPollsUser(Activity activity, String urlParcialTag, String actionTag) throws IOException, ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {
        if (activity != null) {
            ClubContext club = ((ClubApplication) activity.getApplication()).getContext();

            try {

                String token = TokenHelper.getToken(this);

                List<ClubPollResponse> pollResponse = null;
                String responseString = proxy.getServerMemberUserAction(actionTag, club.getCurrentIdClub(), club.getKeyParamWSUserId(),urlParcialTag,"37", serverDeviceValue, club.getUserType(), token);

                if (null != responseString && !TextUtils.isEmpty(responseString) && null != mMapper) {

                    final ClubServerResponse<List<ClubPollResponse>> response;

                    response = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<List<ClubPollResponse>>>() {
                    });

                    if (!response.status) {
                        throw new ServerDataException(response.message);
                    }

                    pollResponse = response.data;

                }
                return pollResponse;
            } catch (JsonProcessingException e1) {
                Log.d("json_Error", e1.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e1) {
                throw new ClubServiceClient.TimeOutException();
            }

        }

        return null;
    }

    // region endpoint: Get Token

    public ClubToken getToken(ClubContext club) throws IOException, TimeOutException, ServerDataException {

        // Requests a service token by posting userToken, pwdToken, the token action and the common
        // fields, but no TokenID. Returns the first ClubToken, or null when the body is empty or
        // the JSON fails.
        try {
            ClubToken clubToken = null;
            MultiValueMap<String, Object> formData = new LinkedMultiValueMap<String, Object>();

            formData.add("Usuario", userToken);
            formData.add("Clave", pwdToken);
            formData.add("action", actionGetToken);
            formData.add("IDClub", club.getCurrentIdClub());
            formData.add(serverAppVersion, "37");
            formData.add(serverDevice, serverDeviceValue);
            formData.add(serverTypeApp, club.getUserType());
            String responseString = proxy.setServerPost(formData);
            if (null != responseString && !TextUtils.isEmpty(responseString) && null != mMapper) {

                final ClubServerResponse<List<ClubToken>> response;

                response = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<List<ClubToken>>>() {
                });

                // A rejection, missing data or a null first entry throws the fixed text
                // "Unathorized". An empty list makes get(0) throw IndexOutOfBoundsException, which
                // is reported as TimeOutException.
                if (!response.status || response.data == null || response.data.get(0) == null) {
                    throw new ServerDataException("Unathorized");
                }

                clubToken = response.data.get(0);

            }
            return clubToken;
        } catch (JsonProcessingException e1) {
            Log.d("json_Error", e1.toString());
        } catch (ServerDataException e) {
            throw e;
        } catch (IOException e) {
            throw e;
        } catch (Exception e1) {
            throw new ClubServiceClient.TimeOutException();
        }

        return null;
    }

    // endregion

    public ClubMailConfig getMailConfig(Activity activity) throws IOException, TimeOutException, ServerDataException {
        // Reads the mail configuration. A false status, null data or an empty list throws, and the
        // first entry is returned.
        if (activity != null) {
            ClubContext club = ((ClubApplication) activity.getApplication()).getContext();

            try {


                String token = TokenHelper.getToken(this);

                ClubMailConfig mailConfig = null;
                String responseString = proxy.getServerAction(serverGetMailConfig, club.getCurrentIdClub(), "37", serverDeviceValue, club.getUserType(), token);

                if (null != responseString && !TextUtils.isEmpty(responseString) && null != mMapper) {


                    final ClubServerResponse<List<ClubMailConfig>> response;

                    response = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<List<ClubMailConfig>>>() {
                    });

                    if (!response.status || response.data == null || response.data.size() <= 0) {
                        throw new ServerDataException(response.message);
                    }

                    mailConfig = response.data.get(0);

                }
                return mailConfig;
            } catch (JsonProcessingException e1) {
                Log.d("json_Error", e1.toString());
            } catch (IOException e) {

                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e1) {
                throw new ClubServiceClient.TimeOutException();
            }

        }

        return null;
    }

    // region endpoint: get News parameters configurations.

    public ClubNewsConfig getConfigNews(Activity activity, String urlParcialTag) throws IOException, TimeOutException, ServerDataException {
        // Reads the news configuration for urlParcialTag and returns the first entry. An empty
        // body ends at the final null.
        if (activity != null) {
            ClubContext club = ((ClubApplication) activity.getApplication()).getContext();

            try {

                String token = TokenHelper.getToken(this);

                String responseString = proxy.getServerMemberUserAction(serverActionGetNewsConfig, club.getCurrentIdClub(), club.getKeyParamWSUserId(), urlParcialTag,"37", serverDeviceValue, club.getUserType(), token);

                if (null != responseString && !TextUtils.isEmpty(responseString) && null != mMapper) {

                    final ClubServerResponse<List<ClubNewsConfig>> response;

                    response = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<List<ClubNewsConfig>>>() {
                    });

                    if (!response.status || response.data == null || response.data.size() <= 0) {
                        throw new ServerDataException(response.message);
                    }

                    return response.data.get(0);

                }

            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }

        }

        return null;
    }

    // region endpoint: get Clasified parameters configurations.

    public ClassifiedConfig getClasifiedConfiguration(Activity activity, String urlParcialTag) throws IOException, TimeOutException, ServerDataException {
        // Reads the classifieds configuration and returns its first entry, or null when data is
        // null or empty.
        if (activity != null) {
            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();

            try {

                String token = TokenHelper.getToken(this);

                List<ClassifiedConfig> classifiedConfig = null;

                String responseString = proxy.getServerMemberUserAction(serverClassifiedConfig, context.getCurrentIdClub(), context.getKeyParamWSUserId(), urlParcialTag,"37", serverDeviceValue, context.getUserType(), token);

                if (null != responseString && !TextUtils.isEmpty(responseString) && null != mMapper) {

                    final ClubServerResponse<List<ClassifiedConfig>> response;

                    response = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<List<ClassifiedConfig>>>() {
                    });

                    if (!response.status) {
                        throw new ServerDataException(response.message);
                    }

                    if (response.data != null && response.data.size() > 0) {

                        classifiedConfig = response.data;

                        return classifiedConfig.get(0);
                    }


                }
                return null;
            } catch (JsonProcessingException e1) {
                Log.d("json_Error", e1.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e1) {
                throw new ClubServiceClient.TimeOutException();
            }

        }

        return null;
    }

    // endregion


    // region Endpoint: Search TagCode

    public ClubAccessResponse searchGuest(Activity activity, String contractorId, String guestTagCode) throws IOException, TimeOutException, ServerDataException {
        // Searches a guest by tag code for a contractor, with contractorId and guestTagCode after
        // the club id. Returns the ClubAccessResponse data as parsed.
        if (activity != null) {
            ClubContext club = ((ClubApplication) activity.getApplication()).getContext();

            try {

                String token = TokenHelper.getToken(this);
                ClubAccessResponse response = null;
                String responseString = proxy.getServerQueryActionUser(serverActionSearchTag, club.getCurrentIdClub(), contractorId, guestTagCode, "37", serverDeviceValue, club.getUserType(), token);

                if (null != responseString && !TextUtils.isEmpty(responseString) && null != mMapper) {

                    final ClubServerResponse<ClubAccessResponse> serverResponse;

                    serverResponse = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<ClubAccessResponse>>() {
                    });

                    if (!serverResponse.status) {
                        throw new ServerDataException(serverResponse.message);
                    }

                    response = serverResponse.data;


                }
                return response;
            } catch (JsonProcessingException e1) {
                Log.d("json_Error", e1.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e1) {
                throw new TimeOutException();
            }

        }

        return null;
    }

    // endregion


    // region Endpoint: get guest registration.
    public List<ClubField> getGuestDynamicFields(Activity activity) throws IOException, TimeOutException, ServerDataException {
        // Lists the dynamic fields of the guest registration form. data is returned as parsed.
        if (activity != null) {
            ClubContext club = ((ClubApplication) activity.getApplication()).getContext();

            try {

                String token = TokenHelper.getToken(this);
                List<ClubField> clubFields = null;

                String responseString = proxy.getServerAction(serverGetGuestDynamic, club.getCurrentIdClub(), "37", serverDeviceValue, club.getUserType(), token);

                if (null != responseString && !TextUtils.isEmpty(responseString) && null != mMapper) {
                    final ClubServerResponse<List<ClubField>> response;

                    response = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<List<ClubField>>>() {
                    });

                    if (!response.status) {
                        throw new ServerDataException(response.message);
                    }

                    clubFields = response.data;


                }
                return clubFields;
            } catch (JsonProcessingException e1) {
                Log.d("json_Error", e1.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e1) {
                throw new TimeOutException();
            }

        }

        return null;
    }

    /**
     * Contractor counterpart of getGuestDynamicFields, with serverGetContractorDynamic as the
     * action.
     */
    public List<ClubField> getContractorDynamicFields(Activity activity) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext club = ((ClubApplication) activity.getApplication()).getContext();

            try {

                String token = TokenHelper.getToken(this);

                List<ClubField> clubFields = null;

                String responseString = proxy.getServerAction(serverGetContractorDynamic, club.getCurrentIdClub(), "37", serverDeviceValue, club.getUserType(), token);

                if (null != responseString && !TextUtils.isEmpty(responseString) && null != mMapper) {


                    final ClubServerResponse<List<ClubField>> response;

                    response = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<List<ClubField>>>() {
                    });

                    if (!response.status) {
                        throw new ServerDataException(response.message);
                    }

                    clubFields = response.data;


                }
                return clubFields;
            } catch (JsonProcessingException e1) {
                Log.d("json_Error", e1.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e1) {
                throw new TimeOutException();
            }

        }

        return null;
    }

    // endregion


    public List<BenefitCategory> getCategoriesBenefit(Activity activity, String urlParcialTag) throws IOException, TimeOutException, ServerDataException {
        // Lists benefit categories. Null data throws, so a parsed success always returns a list.
        if (activity != null) {
            ClubContext club = ((ClubApplication) activity.getApplication()).getContext();

            try {

                String token = TokenHelper.getToken(this);

                List<BenefitCategory> response = null;
                String responseString = proxy.getServerMemberUserAction(serverActionCategoryBenefits, club.getCurrentIdClub(), club.getKeyParamWSUserId(), urlParcialTag,"37", serverDeviceValue, club.getUserType(), token);

                if (null != responseString && !TextUtils.isEmpty(responseString) && null != mMapper) {


                    final ClubServerResponse<List<BenefitCategory>> serverResponse;

                    serverResponse = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<List<BenefitCategory>>>() {
                    });

                    if (!serverResponse.status) {
                        throw new ServerDataException(serverResponse.message);
                    }

                    if (serverResponse.data == null) {

                        throw new ServerDataException(serverResponse.message);
                    }

                    response = serverResponse.data;


                }
                return response;
            } catch (JsonProcessingException e1) {
                Log.d("json_Error", e1.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e1) {
                throw new ClubServiceClient.TimeOutException();
            }

        }

        return null;
    }

    /**
     * Lists benefits filtered by parent category, id and name. Null data throws.
     */
    public List<Benefit> getBenefits(Activity activity, String idBenefit, String parentCat, String name, String urlParcialTag) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext club = ((ClubApplication) activity.getApplication()).getContext();

            try {

                String token = TokenHelper.getToken(this);

                List<Benefit> response = null;
                // parentCat comes before idBenefit in the proxy call, and urlParcialTag follows
                // the user key name.
                String responseString = proxy.getBenefit(serverActionBenefits, club.getCurrentIdClub(), parentCat, idBenefit, name, club.getKeyParamWSUserId(), urlParcialTag, "37", serverDeviceValue, club.getUserType(), token);

                if (null != responseString && !TextUtils.isEmpty(responseString) && null != mMapper) {

                    final ClubServerResponse<List<Benefit>> serverResponse;

                    serverResponse = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<List<Benefit>>>() {
                    });

                    if (!serverResponse.status) {
                        throw new ServerDataException(serverResponse.message);
                    }

                    if (serverResponse.data == null) {

                        throw new ServerDataException(serverResponse.message);
                    }

                    response = serverResponse.data;


                }
                return response;
            } catch (JsonProcessingException e1) {
                Log.d("json_Error", e1.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e1) {
                throw new ClubServiceClient.TimeOutException();
            }

        }

        return null;
    }

    // region Get configuration missing obj.

    public MissingObjConfig getMissingObjConfiguration(Activity activity, String urlParcialTag) throws IOException, TimeOutException, ServerDataException {
        // Reads the missing-objects configuration and returns its first entry, or null when there
        // are no entries.
        if (activity != null) {
            ClubContext club = ((ClubApplication) activity.getApplication()).getContext();

            try {

                String token = TokenHelper.getToken(this);

                String responseString = proxy.getServerMemberUserAction(serverMissingObjConfig, club.getCurrentIdClub(), club.getKeyParamWSUserId(), urlParcialTag,"37", serverDeviceValue, club.getUserType(), token);

                if (null != responseString && !TextUtils.isEmpty(responseString) && null != mMapper) {


                    final ClubServerResponse<List<MissingObjConfig>> response;

                    response = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<List<MissingObjConfig>>>() {
                    });

                    if (!response.status) {
                        throw new ServerDataException(response.message);
                    }

                    if (response.data != null && response.data.size() > 0) {

                        return response.data.get(0);


                    }


                }
                return null;
            } catch (JsonProcessingException e1) {
                Log.d("json_Error", e1.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e1) {
                throw new ClubServiceClient.TimeOutException();
            }

        }

        return null;
    }

    // endregion

    public List<MissingObjCategory> getCategoriesMissingObj(Activity activity, String urlParcialTag) throws IOException, TimeOutException, ServerDataException {
        // Lists missing-object categories. Null data throws with the server message.
        if (activity != null) {
            ClubContext club = ((ClubApplication) activity.getApplication()).getContext();

            try {

                String token = TokenHelper.getToken(this);

                List<MissingObjCategory> response = null;
                String responseString = proxy.getServerMemberUserAction(serverActionCategoryMissing, club.getCurrentIdClub(), club.getKeyParamWSUserId(), urlParcialTag,"37", serverDeviceValue, club.getUserType(), token);

                if (null != responseString && !TextUtils.isEmpty(responseString) && null != mMapper) {


                    final ClubServerResponse<List<MissingObjCategory>> serverResponse;

                    serverResponse = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<List<MissingObjCategory>>>() {
                    });

                    if (!serverResponse.status) {
                        throw new ServerDataException(serverResponse.message);
                    }

                    if (serverResponse.data == null) {

                        throw new ServerDataException(serverResponse.message);
                    }

                    response = serverResponse.data;


                }
                return response;
            } catch (JsonProcessingException e1) {
                Log.d("json_Error", e1.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e1) {
                throw new ClubServiceClient.TimeOutException();
            }

        }

        return null;
    }

    /**
     * Lists missing objects by category, id and name. Null data throws.
     */
    public List<MissingObj> getMissingObj(Activity activity, String idObj, String idCat, String name, String urlParcialTag) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext club = ((ClubApplication) activity.getApplication()).getContext();

            try {

                String token = TokenHelper.getToken(this);

                List<MissingObj> response = null;
                // idCat comes before idObj in the proxy call, the reverse of the parameter order.
                String responseString = proxy.getMissingObj(serverActionMissingObj, club.getCurrentIdClub(), idCat, idObj, name, club.getKeyParamWSUserId(), urlParcialTag,"37", serverDeviceValue, club.getUserType(), token);

                if (null != responseString && !TextUtils.isEmpty(responseString) && null != mMapper) {


                    final ClubServerResponse<List<MissingObj>> serverResponse;

                    serverResponse = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<List<MissingObj>>>() {
                    });

                    if (!serverResponse.status) {
                        throw new ServerDataException(serverResponse.message);
                    }

                    if (serverResponse.data == null) {

                        throw new ServerDataException(serverResponse.message);
                    }

                    response = serverResponse.data;


                }
                return response;
            } catch (JsonProcessingException e1) {
                Log.d("json_Error", e1.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e1) {
                throw new ClubServiceClient.TimeOutException();
            }

        }

        return null;
    }

    /**
     * Lists the current user's missing-object requests. Null data throws.
     */
    public List<MissingObj> getMemberMissingRequests(Activity activity, String urlParcialTag) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext club = ((ClubApplication) activity.getApplication()).getContext();

            try {


                String token = TokenHelper.getToken(this);
                List<MissingObj> response = null;
                String responseString = proxy.getServerMemberUserAction(serverActionMissingUserObj, club.getCurrentIdClub(), club.getKeyParamWSUserId(), urlParcialTag,"37", serverDeviceValue, club.getUserType(), token);

                if (null != responseString && !TextUtils.isEmpty(responseString) && null != mMapper) {


                    final ClubServerResponse<List<MissingObj>> serverResponse;

                    serverResponse = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<List<MissingObj>>>() {
                    });

                    if (!serverResponse.status) {
                        throw new ServerDataException(serverResponse.message);
                    }

                    if (serverResponse.data == null) {

                        throw new ServerDataException(serverResponse.message);
                    }

                    response = serverResponse.data;


                }
                return response;
            } catch (JsonProcessingException e1) {
                Log.d("json_Error", e1.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e1) {
                throw new ClubServiceClient.TimeOutException();
            }

        }

        return null;
    }


    /**
     * Lists personal documents, with info sent in the user slot. Null data throws with the server
     * message.
     */
    public List<ClubFilePersonalDocument> getPersonalDocuments ( Activity context, String info ) throws IOException,
            TimeOutException, ServerDataException {
        List<ClubFilePersonalDocument> documentsList = null;

        if (context != null) {
            ClubApplication mApplication = ((ClubApplication) context.getApplication());
            ClubContext appContext = mApplication.getContext();

            try {
                String token = TokenHelper.getToken(this);
                String json = proxy.getServerMemberUserAction(serverActionPersonalDocuments,
                        appContext.getCurrentIdClub(), appContext.getKeyParamWSUserId(), info,
                        "37", serverDeviceValue, appContext.getUserType() ,token);
                if (json != null && !TextUtils.isEmpty(json) && mMapper != null) {
                    ClubServerResponse<List<ClubFilePersonalDocument>> response = mMapper.readValue(json,
                            new TypeReference<ClubServerResponse<List<ClubFilePersonalDocument>>>() {
                            });
                    if (!response.status) {
                        throw new ServerDataException(response.message);
                    }
                    if (response.data != null) {
                        documentsList = response.data;
                    } else {
                        throw new ServerDataException(response.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return documentsList;
    }

    /**
     * Reads the job vacancy configuration. The first entry is returned, or null for an empty list.
     */
    public JobVacancyConfig getJobObjConfiguration(Activity context, String key) throws IOException, TimeOutException, ServerDataException {

        JobVacancyConfig jobVacancyConfig = null;

        if (context != null) {
            ClubApplication mApplication = ((ClubApplication) context.getApplication());
            ClubContext appContext = mApplication.getContext();

            try {
                String token = TokenHelper.getToken(this);
                String json = proxy.getServerMemberUserAction(serverJobsConfig,
                        appContext.getCurrentIdClub(), appContext.getKeyParamWSUserId(), key,
                        "37", serverDeviceValue, appContext.getUserType() ,token);
                if (json != null && !TextUtils.isEmpty(json) && mMapper != null) {
                    ClubServerResponse<List<JobVacancyConfig>> response = mMapper.readValue(json,
                            new TypeReference<ClubServerResponse<List<JobVacancyConfig>>>() {
                            });
                    if (!response.status) {
                        throw new ServerDataException(response.message);
                    } else if (response.data != null && response.data.size() > 0) {
                        jobVacancyConfig = response.data.get(0);
                    }

                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }

        }
        return jobVacancyConfig;
    }

    /**
     * Lists job vacancies for key. data is returned as parsed.
     */
    public List<JobVacancy> getJobsUser(Activity context, String key) throws IOException, TimeOutException, ServerDataException {

        List<JobVacancy> listJobs = null;

        if (context != null) {
            ClubApplication mApplication = ((ClubApplication) context.getApplication());
            ClubContext appContext = mApplication.getContext();

            try {
                String token = TokenHelper.getToken(this);
                String json = proxy.getServerMemberUserAction(serverGetJobs,
                        appContext.getCurrentIdClub(), appContext.getKeyParamWSUserId(), key,
                        "37", serverDeviceValue,appContext.getUserType(),token);
                if (json != null && !TextUtils.isEmpty(json) && mMapper != null) {
                    ClubServerResponse<List<JobVacancy>> response = mMapper.readValue(json,
                            new TypeReference<ClubServerResponse<List<JobVacancy>>>() {
                            });
                    if (!response.status) {
                        throw new ServerDataException(response.message);
                    }
                    listJobs = response.data;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw  new TimeOutException();
            }
        }
        return listJobs;
    }

    /**
     * Removes a hotel guest and returns the response when status is true.
     */
    public ClubServerResponse removeHotelGuest(Activity context, String idGuest,String idUser, String idVoucher,
                                      String arrivalDate, String departureDate) throws IOException,TimeOutException, ServerDataException {
        if (context != null) {
            ClubApplication mApplication = ((ClubApplication) context.getApplication());
            ClubContext appContext = mApplication.getContext();
            try {
                String token = TokenHelper.getToken(this);
                // idGuest, idVoucher and both dates come before the club id, and idUser follows
                // the user key name.
                String json = proxy.removeHotelGuest(serverRemoveHotelGuest,idGuest, idVoucher,arrivalDate ,departureDate,
                        appContext.getCurrentIdClub(),appContext.getKeyParamWSUserId(), idUser, "37",
                        serverDeviceValue,appContext.getUserType(),token);
                if (json != null && !TextUtils.isEmpty(json) && mMapper != null) {
                        ClubServerResponse response = mMapper.readValue(json,
                                new TypeReference<ClubServerResponse>() {  });
                        if (!response.status) {
                            throw new ServerDataException(response.message);
                        }else{
                            return response;
                        }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            }  catch (Exception e) {
            throw  new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Lists doors for info through getServerQueryAction. Null data throws.
     */
    public List<ClubSectionDoor> getDoors ( Activity context, String info ) throws IOException,
            TimeOutException, ServerDataException {
        List<ClubSectionDoor> doorsList = null;

        if (context != null) {
            ClubApplication mApplication = ((ClubApplication) context.getApplication());
            ClubContext appContext = mApplication.getContext();

            try {
                String token = TokenHelper.getToken(this);
                String json = proxy.getServerQueryAction(serverActionDoors,
                        appContext.getCurrentIdClub(), info, "37", serverDeviceValue, appContext.getUserType() ,token);
                if (json != null && !TextUtils.isEmpty(json) && mMapper != null) {
                    ClubServerResponse<List<ClubSectionDoor>> response = mMapper.readValue(json,
                            new TypeReference<ClubServerResponse<List<ClubSectionDoor>>>() {
                            });
                    if (!response.status) {
                        throw new ServerDataException(response.message);
                    }
                    if (response.data != null) {
                        doorsList = response.data;
                    } else {
                        throw new ServerDataException(response.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return doorsList;
    }

    /**
     * Lists requested vehicles for idUser through getServerPlateAction. Null data throws.
     */
    public List<ClubReqVehicle> getVehicles ( Activity context, String idUser ) throws IOException,
            TimeOutException, ServerDataException {
        List<ClubReqVehicle> vehicleList = null;

        if (context != null) {
            ClubApplication mApplication = ((ClubApplication) context.getApplication());
            ClubContext appContext = mApplication.getContext();

            try {
                String token = TokenHelper.getToken(this);
                String json = proxy.getServerPlateAction(serverActionGetReqVehicles,
                        appContext.getCurrentIdClub(), idUser, "37", serverDeviceValue, appContext.getUserType() ,token);
                if (json != null && !TextUtils.isEmpty(json) && mMapper != null) {
                    ClubServerResponse<List<ClubReqVehicle>> response = mMapper.readValue(json,
                            new TypeReference<ClubServerResponse<List<ClubReqVehicle>>>() {
                            });
                    if (!response.status) {
                        throw new ServerDataException(response.message);
                    }
                    if (response.data != null) {
                        vehicleList = response.data;
                    } else {
                        throw new ServerDataException(response.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return vehicleList;
    }

    /**
     * Reads the valet parking configuration and returns its first entry. A false status, null data
     * or an empty list throws.
     */
    public ClubParkingConfig getParkingConfig (Activity context) throws IOException,
            TimeOutException, ServerDataException {

        ClubParkingConfig objConfig = null;

        if (context != null) {
            ClubApplication mApplication = ((ClubApplication) context.getApplication());
            ClubContext appContext = mApplication.getContext();

            try {
                String token = TokenHelper.getToken(this);
                String json = proxy.getServerAction(serverGetParkingConfig,
                        appContext.getCurrentIdClub(), "37", serverDeviceValue, appContext.getUserType() ,token);
                if (json != null && !TextUtils.isEmpty(json) && mMapper != null) {
                    ClubServerResponse<List<ClubParkingConfig>> response = mMapper.readValue(json,
                            new TypeReference<ClubServerResponse<List<ClubParkingConfig>>>() {
                            });
                    if (!response.status || response.data == null || response.data.size() <= 0) {
                        throw new ServerDataException(response.message);
                    } else {
                        objConfig = response.data.get(0);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return objConfig;
    }

    /**
     * Lists a member's vehicles. data is returned as parsed.
     */
    public List<ClubMemberVehicle> getVehiclesMember ( Activity context, String id) throws IOException,
            TimeOutException, ServerDataException {
        List<ClubMemberVehicle> vehicles = null;

        if (context != null) {
            ClubApplication mApplication = ((ClubApplication) context.getApplication());
            ClubContext appContext = mApplication.getContext();
            try {
                String token = TokenHelper.getToken(this);
                String json = proxy.getServerMemberUserAction(serverGetVehicles,
                        appContext.getCurrentIdClub(), appContext.getKeyParamWSUserId(), id,
                        "37", serverDeviceValue, appContext.getUserType(), token);
                if (json != null && !TextUtils.isEmpty(json) && mMapper != null) {
                    ClubServerResponse<List<ClubMemberVehicle>> response = mMapper.readValue(json,
                            new TypeReference<ClubServerResponse<List<ClubMemberVehicle>>>() {
                            });
                    if (!response.status) {
                        throw new ServerDataException(response.message);
                    } else {

                        vehicles = response.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return vehicles;
    }

    /**
     * Reads the voting configuration. Failure messages get the serverErrorResponse prefix, and the
     * first entry is returned.
     */
    public ClubVotingConfig getConfigVoting ( Activity context, String key) throws IOException,
            TimeOutException, ServerDataException {
        ClubVotingConfig configPoll = null;

        if (context != null) {
            ClubApplication mApplication = ((ClubApplication) context.getApplication());
            ClubContext appContext = mApplication.getContext();

            try {
                String token = TokenHelper.getToken(this);
                String json = proxy.getServerMemberUserAction(serverActionVotingConfig,
                        appContext.getCurrentIdClub(),appContext.getKeyParamWSUserId(), key,
                        "37", serverDeviceValue, appContext.getUserType(), token);

                if (json != null && !TextUtils.isEmpty(json) && mMapper != null) {
                    ClubServerResponse<List<ClubVotingConfig>> response = mMapper.readValue(json,
                            new TypeReference<ClubServerResponse<List<ClubVotingConfig>>>() { });
                    if(!response.status || response.data == null || response.data.size() <= 0){
                        throw new ServerDataException(serverErrorResponse + " " +response.message);
                    } else {
                        configPoll = response.data.get(0);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return configPoll;
    }

    /**
     * Lists the entry form fields for employees. data is returned as parsed.
     */
    public List<ClubField> getFieldsEntryEmployee( Activity context) throws IOException, TimeOutException, ServerDataException {
        List<ClubField> list = null;

        if (context != null) {
            ClubApplication mApplication = ((ClubApplication) context.getApplication());
            ClubContext appContext = mApplication.getContext();

            try {
                String token = TokenHelper.getToken(this);
                String json = proxy.getServerAction(serverActionFieldsAccess,
                        appContext.getCurrentIdClub(), "37", serverDeviceValue, appContext.getUserType(), token);
                if (json != null && !TextUtils.isEmpty(json) && mMapper != null) {
                    ClubServerResponse<List<ClubField>> response = mMapper.readValue(json,
                            new TypeReference<ClubServerResponse<List<ClubField>>>() {
                            });
                    if (!response.status) {
                        throw new ServerDataException(response.message);
                    } else {
                        list = response.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return list;
    }

    /**
     * Lists the diagnosis fields for a booking, with bookingId in the user slot.
     */
    public List<ClubDiagnosic> getDiagnosic (  Activity context, String bookingId) throws IOException, TimeOutException, ServerDataException
    {
        List<ClubDiagnosic> list = null;
        if (context != null) {
            ClubApplication mApplication = ((ClubApplication) context.getApplication());
            ClubContext appContext = mApplication.getContext();

            try {
                String token = TokenHelper.getToken(this);
                String json = proxy.getServerMemberUserAction(serverActionGetDiagnosicFields,
                        appContext.getCurrentIdClub(), appContext.getKeyParamWSUserId(), bookingId, "37", serverDeviceValue, appContext.getUserType() ,token);
                if (json != null && !TextUtils.isEmpty(json) && mMapper != null) {
                    ClubServerResponse<List<ClubDiagnosic>> response = mMapper.readValue(json,
                            new TypeReference<ClubServerResponse<List<ClubDiagnosic>>>() { });
                    if (!response.status) {
                        throw new ServerDataException(response.message);
                    } else {
                        list = response.data;
                    }
                }
            }catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return list;

    }

    /**
     * Reads the contact-register configuration through the root context. It returns the first
     * entry, and a false status, null data or an empty list throws.
     */
    public ClubContactRegConfig getConfigContactRegister ( String idUser) throws IOException, TimeOutException, ServerDataException
    {
        ClubContactRegConfig config = null;
        if (gContext != null) {
            ClubApplication mApplication = ((ClubApplication) gContext.getApplicationContext());
            ClubContext appContext = mApplication.getContext();

            try {
                String token = TokenHelper.getToken(this);
                String json = proxy.getServerMemberUserAction(serverActionGetContactRegConfig,
                        appContext.getCurrentIdClub(), appContext.getKeyParamWSUserId(), idUser,
                        "37", serverDeviceValue, appContext.getUserType(), token);
                if (json != null && !TextUtils.isEmpty(json) && mMapper != null) {
                    ClubServerResponse<List<ClubContactRegConfig>> response = mMapper.readValue(json,
                            new TypeReference<ClubServerResponse<List<ClubContactRegConfig>>>() { });
                    if(!response.status || response.data == null || response.data.size() <= 0){
                        throw new ServerDataException(response.message);
                    } else {
                        config = response.data.get(0);
                    }
                }
            }catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return config;

    }

    /**
     * Lists the working tools for a member, using actionWorkingTools.
     */
    public List<ClubWorkingToolResponse> getWorkingTools ( Activity context, String idMember) throws IOException, TimeOutException, ServerDataException {
        List<ClubWorkingToolResponse> list = null;

        if (context != null) {
            ClubApplication mApplication = ((ClubApplication) context.getApplication());
            ClubContext appContext = mApplication.getContext();

            try {
                String token = TokenHelper.getToken(this);
                String json = proxy.getServerMemberUserAction(actionWorkingTools,
                        appContext.getCurrentIdClub(), appContext.getKeyParamWSUserId(), idMember,
                        "37", serverDeviceValue, appContext.getUserType(), token);
                if (json != null && !TextUtils.isEmpty(json) && mMapper != null) {
                    ClubServerResponse<List<ClubWorkingToolResponse>> response = mMapper.readValue(json,
                            new TypeReference<ClubServerResponse<List<ClubWorkingToolResponse>>>() {
                            });
                    if (!response.status) {
                        throw new ServerDataException(response.message);
                    } else {
                        list = response.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return list;
    }

    /**
     * Reads the scoring poll configuration, with the same first-entry and prefixed-error rules as
     * getConfigVoting.
     */
    public ClubScorePollConfig getConfigScoringPoll ( Activity context, String key) throws IOException,
            TimeOutException, ServerDataException {
        ClubScorePollConfig configPoll = null;

        if (context != null) {
            ClubApplication mApplication = ((ClubApplication) context.getApplication());
            ClubContext appContext = mApplication.getContext();

            try {
                String token = TokenHelper.getToken(this);
                String json = proxy.getServerMemberUserAction(serverActionGetConfigScorePoll,
                        appContext.getCurrentIdClub(),appContext.getKeyParamWSUserId(), key,
                        "37", serverDeviceValue, appContext.getUserType(), token);

                if (json != null && !TextUtils.isEmpty(json) && mMapper != null) {
                    ClubServerResponse<List<ClubScorePollConfig>> response = mMapper.readValue(json,
                            new TypeReference<ClubServerResponse<List<ClubScorePollConfig>>>() {});
                    if(!response.status || response.data == null || response.data.size() <= 0){
                        throw new ServerDataException(serverErrorResponse + " " +response.message);
                    } else {
                        configPoll = response.data.get(0);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return configPoll;
    }

    /**
     * Lists score polls for key. data is returned as parsed.
     */
    public List<ClubScorePollResponse> getScorePoll ( Activity context, String key ) throws IOException,
            TimeOutException, ServerDataException {
        List<ClubScorePollResponse> list = null;

        if (context != null) {
            ClubApplication mApplication = ((ClubApplication) context.getApplication());
            ClubContext appContext = mApplication.getContext();
            try {
                String token = TokenHelper.getToken(this);
                String json = proxy.getServerMemberUserAction(serverActionGetScorePoll,
                        appContext.getCurrentIdClub(), appContext.getKeyParamWSUserId(), key,
                        "37", serverDeviceValue, appContext.getUserType(), token);
                if (json != null && !TextUtils.isEmpty(json) && mMapper != null) {
                    ClubServerResponse<List<ClubScorePollResponse>> response = mMapper.readValue(json,
                            new TypeReference<ClubServerResponse<List<ClubScorePollResponse>>>() {
                            });
                    if (!response.status) {
                        throw new ServerDataException(response.message);
                    } else {
                        list = response.data;
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return list;
    }


    /**
     * Lists routes for a date and park through getServerMemberUserActionTag. Null data throws.
     */
    public List<ClubRoute> getRoutes(Activity context, String currentSelectedDate, String currentSelectedPark) throws IOException, TimeOutException, ServerDataException {
        List<ClubRoute> resRoutes = null;
        if (context != null) {
            ClubContext clubContext = ((ClubApplication) context.getApplication()).getContext();
            try {


                String rs = null;

                String token = TokenHelper.getToken(this);


                rs = proxy.getServerMemberUserActionTag(serverActionGetRoutes, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), currentSelectedDate, currentSelectedPark, "37", serverDeviceValue, clubContext.getUserType(), token);


                if (rs != null && !TextUtils.isEmpty(rs)) {
                    if (mMapper != null) {
                        TypeReference<ClubServerResponse<List<ClubRoute>>> tr = new TypeReference<ClubServerResponse<List<ClubRoute>>>() {
                        };
                        ClubServerResponse<List<ClubRoute>> res = mMapper.readValue(rs, tr);

                        if (res.status) {
                            if (res.data != null) {
                                resRoutes = res.data;
                            } else {
                                throw new ServerDataException(res.message);
                            }
                        } else {
                            throw new ServerDataException(res.message);
                        }

                    }
                }


            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (java.io.IOException e1) {
                throw e1;
            } catch (ServerDataException e2) {
                throw e2;
            } catch (Exception e) {
                throw new TimeOutException();
            }

        }


        return resRoutes;
    }

    /**
     * Lists the people on routes for a date and park through getServerMemberUserActionRoute,
     * parsed into the same ClubRoute type.
     */
    public List<ClubRoute> getPersonsRoute(Activity context, String currentSelectedDate, String currentSelectedPark) throws IOException, TimeOutException, ServerDataException {
        List<ClubRoute> resRoutes = null;
        if (context != null) {
            ClubContext clubContext = ((ClubApplication) context.getApplication()).getContext();
            try {


                String rs = null;

                String token = TokenHelper.getToken(this);


                rs = proxy.getServerMemberUserActionRoute(serverActionGetUsersRoute, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), currentSelectedDate, currentSelectedPark, "37", serverDeviceValue, clubContext.getUserType(), token);


                if (rs != null && !TextUtils.isEmpty(rs)) {
                    if (mMapper != null) {
                        TypeReference<ClubServerResponse<List<ClubRoute>>> tr = new TypeReference<ClubServerResponse<List<ClubRoute>>>() {
                        };
                        ClubServerResponse<List<ClubRoute>> res = mMapper.readValue(rs, tr);

                        if (res.status) {
                            if (res.data != null) {
                                resRoutes = res.data;
                            } else {
                                throw new ServerDataException(res.message);
                            }
                        } else {
                            throw new ServerDataException(res.message);
                        }

                    }
                }


            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (java.io.IOException e1) {
                throw e1;
            } catch (ServerDataException e2) {
                throw e2;
            } catch (Exception e) {
                throw new TimeOutException();
            }

        }


        return resRoutes;
    }

    /**
     * Lists local notifications, with currentClub in the user slot. data is returned as parsed.
     */
    public List<ClubLocalNotification> getLocalNotification(Context context, String currentClub) throws IOException, TimeOutException, ServerDataException {
        List<ClubLocalNotification> respList = null;
        if (context != null) {
            ClubContext clubContext = ((ClubApplication) context.getApplicationContext()).getContext();
            try {


                String rs = null;
                String token = TokenHelper.getToken(this);

                rs = proxy.getServerMemberUserAction(serverActionGetLocalNotification, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), currentClub, "37", serverDeviceValue, clubContext.getUserType(), token);

                if (rs != null && !TextUtils.isEmpty(rs)) {
                    if (mMapper != null) {

                        TypeReference<ClubServerResponse<List<ClubLocalNotification>>> tr = new TypeReference<ClubServerResponse<List<ClubLocalNotification>>>() {
                        };
                        ClubServerResponse<List<ClubLocalNotification>> res = mMapper.readValue(rs, tr);

                        if (res.status) {
                            respList = res.data;


                        } else {
                            throw new ServerDataException(res.message);
                        }

                    }
                }


            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (java.io.IOException e1) {
                throw e1;
            } catch (ServerDataException e2) {
                throw e2;
            } catch (Exception e) {
                throw new TimeOutException();
            }

        }


        return respList;

    }

    /**
     * Marks notifications on the server. The values of all notifications are joined into one
     * bracketed text and posted with the member id under the user key name. Returns the respNot
     * list, or null when status is false or data is null. A JSON failure becomes
     * ServerDataException.
     */
    public List<ClubFlagLocalNotification> postLocalNotifications(Context context, List<ClubLocalNotification> notifications) throws IOException, TimeOutException, ServerDataException {
        List<ClubFlagLocalNotification> flagLocalNotifications = null;

        try {

            String token = TokenHelper.getToken(this);
            ClubContext clubContext = ((ClubApplication) context.getApplicationContext()).getContext();

            String resp = null;

            MultiValueMap<String, Object> map = new LinkedMultiValueMap<String, Object>();
            map.add("action", setFlagsAction);

            // Builds a JSON-like array of the notification values, e.g. "[1,2,3]"
            Iterator<ClubLocalNotification> iterator = notifications.iterator();
            String ids = "[";

            while (iterator.hasNext()) {
                ClubLocalNotification tmp = iterator.next();
                // The comma is skipped while ids is still "[", so the first value gets none. An
                // empty list yields "[]".
                if (!ids.equals("[")) {
                    ids += ",";
                }
                ids += tmp.getNotificationValue();

            }

            ids += "]";
            // getMemberInfo(null) must return a stored member. If it returns null, the
            // NullPointerException is reported as TimeOutException.
            map.add(clubContext.getKeyParamWSUserId(), clubContext.getMemberInfo(null).idMember);
            map.add("IDNotificacion", ids);
            map.add("IDClub", clubContext.getCurrentIdClub());
            map.add(serverAppVersion, "37");
            map.add(serverDevice, serverDeviceValue);
            map.add(serverTypeApp, clubContext.getUserType());
            map.add("TokenID", token);


            resp = proxy.setServerPost(map);
            if (!TextUtils.isEmpty(resp)) {
                if (mMapper != null) {

                    TypeReference<ClubServerResponse<ClubResponseFlagNotification>> tr = new TypeReference<ClubServerResponse<ClubResponseFlagNotification>>() {
                    };
                    ClubServerResponse<ClubResponseFlagNotification> res = mMapper.readValue(resp, tr);
                    // A false status is not thrown here. It only leaves the result null.
                    if (res.status) {
                        if (res.data != null) {
                            flagLocalNotifications = res.data.respNot;
                        }
                    }
                }
            }


        } catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
            // Unlike most methods, a malformed body becomes a ServerDataException with a fixed
            // message instead of a null result.
            throw new ServerDataException("La respuesta está mal formateada");
        } catch (ServerDataException e2) {
            throw e2;
        } catch (java.io.IOException e5) {
            throw e5;
        } catch (Exception e) {
            throw new TimeOutException();
        }


        return flagLocalNotifications;
    }

    /**
     * Downloads the app labels and, when status is true and data is present, saves the raw body
     * through LabelManager. Server rejections, IOException and other failures are logged or
     * ignored, and the method returns null on every path, so the saved file is its only result.
     */
    public ClubServerResponse getLabelsApp(Activity activity) {
        ClubServerResponse resp = null;

        if (activity != null) {
            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();

            try {
                String rs = null;

                String token = TokenHelper.getToken(this);


                rs = proxy.getServerAction(serverActionLabels, clubContext.getCurrentIdClub(), "37", serverDeviceValue, clubContext.getUserType(), token);


                if (rs != null && !TextUtils.isEmpty(rs)) {


                    if (mMapper != null) {
                        TypeReference<ClubServerResponse> tr = new TypeReference<ClubServerResponse>() {
                        };
                        resp = mMapper.readValue(rs, tr);


                        if (resp.status) {
                            if (resp.data != null) {
                                // The raw string rs is saved, not the parsed object, so the file
                                // keeps the full server format.
                                LabelManager.getInstance().saveFile(activity, rs);
                            } else {
                                throw new ServerDataException(resp.message);
                            }
                        } else {
                            throw new ServerDataException(resp.message);
                        }

                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e4) {
                // ignored: labels are simply not refreshed

            } catch (Exception e5) {

                Log.d("EXCEPTION", e5.toString());

            }
        }


        return null;
    }

    /**
     * Reads the FAQ configuration for currentIdClub. A false status, null data or an empty list
     * throws, and otherwise the first entry is returned.
     */
    public ClubFaqConfig getConfigFaqs(String currentIdClub) throws IOException, TimeOutException, ServerDataException {
        ClubFaqConfig config = null;

        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String rs = null;
                String token = TokenHelper.getToken(this);

                rs = proxy.getServerMemberUserAction(serverActionGetFaqConfig, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), currentIdClub, "37", serverDeviceValue, clubContext.getUserType(), token);

                if (rs != null && !TextUtils.isEmpty(rs)) {
                    if (mMapper != null) {

                        TypeReference<ClubServerResponse<List<ClubFaqConfig>>> tr = new TypeReference<ClubServerResponse<List<ClubFaqConfig>>>() {
                        };
                        ClubServerResponse<List<ClubFaqConfig>> res = mMapper.readValue(rs, tr);
                        if (res.status) {
                            if (res.data != null) {
                                if (res.data.size() > 0) {
                                    config = res.data.get(0);
                                } else {
                                    throw new ServerDataException(res.message);
                                }
                            } else {
                                throw new ServerDataException(res.message);
                            }
                        } else {
                            throw new ServerDataException(res.message);
                        }

                    }
                }


            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (java.io.IOException e1) {
                throw e1;
            } catch (ServerDataException e2) {
                throw e2;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }


        return config;
    }

    /**
     * Lists FAQ categories, with currentSelectedDate in the user slot. Null data throws.
     */
    public List<ClubFaqCategory> getCategoriesFaq(String currentSelectedDate) throws IOException, TimeOutException, ServerDataException {

        List<ClubFaqCategory> categories = null;

        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {


                String rs = null;
                String token = TokenHelper.getToken(this);


                rs = proxy.getServerMemberUserAction(serverActionCategoryFaq, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), currentSelectedDate, "37", serverDeviceValue, clubContext.getUserType(), token);

                if (rs != null && !TextUtils.isEmpty(rs)) {
                    if (mMapper != null) {

                        TypeReference<ClubServerResponse<List<ClubFaqCategory>>> tr = new TypeReference<ClubServerResponse<List<ClubFaqCategory>>>() {
                        };
                        ClubServerResponse<List<ClubFaqCategory>> res = mMapper.readValue(rs, tr);

                        if (res.status) {
                            if (res.data != null) {
                                categories = res.data;
                            } else {
                                throw new ServerDataException(res.message);
                            }
                        } else {
                            throw new ServerDataException(res.message);
                        }
                    }
                }


            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (java.io.IOException e1) {
                throw e1;
            } catch (ServerDataException e2) {
                throw e2;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }


        return categories;
    }

    /**
     * Lists the FAQ questions of a category. Null data throws.
     */
    public List<ClubFaqQuestion> getFaqQuestions(String date, String flagVisible, String idCategory) throws IOException, TimeOutException, ServerDataException {

        List<ClubFaqQuestion> questions = null;

        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {


                String rs = null;
                String token = TokenHelper.getToken(this);


                // flagVisible comes before date, and idCategory follows the user key name.
                rs = proxy.getFaqQuestion(serverActionGetQuestionsFaq, clubContext.getCurrentIdClub(), flagVisible, date, clubContext.getKeyParamWSUserId(), idCategory, "37", serverDeviceValue, clubContext.getUserType(), token);


                if (rs != null && !TextUtils.isEmpty(rs)) {
                    if (mMapper != null) {

                        TypeReference<ClubServerResponse<List<ClubFaqQuestion>>> tr = new TypeReference<ClubServerResponse<List<ClubFaqQuestion>>>() {
                        };
                        ClubServerResponse<List<ClubFaqQuestion>> res = mMapper.readValue(rs, tr);

                        if (res.status) {
                            if (res.data != null) {
                                questions = res.data;
                            } else {
                                throw new ServerDataException(res.message);
                            }
                        } else {
                            throw new ServerDataException(res.message);
                        }
                    }
                }


            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (java.io.IOException e1) {
                throw e1;
            } catch (ServerDataException e2) {
                throw e2;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }


        return questions;
    }

    /**
     * Lists the mobility fields for a date. data is returned as parsed.
     */
    public List<ClubMovility> getMovility(String date) throws IOException, TimeOutException, ServerDataException {
        List<ClubMovility> movilityList = null;
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {

                String rs = null;

                String token = TokenHelper.getToken(this);

                rs = proxy.getServerMemberUserAction(serverActionGetMovilityFields, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), date, "37", serverDeviceValue, clubContext.getUserType(), token);


                if (rs != null && !TextUtils.isEmpty(rs)) {
                    if (mMapper != null) {

                        TypeReference<ClubServerResponse<List<ClubMovility>>> tr = new TypeReference<ClubServerResponse<List<ClubMovility>>>() {
                        };
                        ClubServerResponse<List<ClubMovility>> res = mMapper.readValue(rs, tr);

                        if (res.status) {
                            movilityList = res.data;


                        } else {
                            throw new ServerDataException(res.message);
                        }

                    }
                }


            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (java.io.IOException e1) {
                throw e1;
            } catch (ServerDataException e2) {
                throw e2;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }


        return movilityList;
    }

    /**
     * Reads the acknowledgement configuration and returns the first entry, with the same three
     * failure checks as getConfigFaqs.
     */
    public ClubAcknowledgeConfig getAcknowledge(String currentSelectedDate) throws IOException, TimeOutException, ServerDataException {
        ClubAcknowledgeConfig config = null;
        if (gContext != null) {

            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {

                String rs = null;

                String token = TokenHelper.getToken(this);

                rs = proxy.getServerMemberUserAction(serverGetAknowledge, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), currentSelectedDate, "37", serverDeviceValue, clubContext.getUserType(), token);


                if (rs != null && !TextUtils.isEmpty(rs)) {
                    if (mMapper != null) {

                        TypeReference<ClubServerResponse<List<ClubAcknowledgeConfig>>> tr = new TypeReference<ClubServerResponse<List<ClubAcknowledgeConfig>>>() {
                        };
                        ClubServerResponse<List<ClubAcknowledgeConfig>> res = mMapper.readValue(rs, tr);
                        if (res.status) {
                            if (res.data != null) {
                                if (res.data.size() > 0) {
                                    config = res.data.get(0);
                                } else {
                                    throw new ServerDataException(res.message);
                                }
                            } else {
                                throw new ServerDataException(res.message);
                            }
                        } else {
                            throw new ServerDataException(res.message);
                        }

                    }
                }


            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (java.io.IOException e1) {
                throw e1;
            } catch (ServerDataException e2) {
                throw e2;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }


        return config;
    }

    /**
     * Lists acknowledgement categories for a date and fechaHoy through
     * getServerMemberAknowledgeAction. Null data throws.
     */
    public List<ClubAcknowledgeCategory> getAcknowledgeCategories(String currentSelectedDate, String fechaHoy) throws IOException, TimeOutException, ServerDataException {
        List<ClubAcknowledgeCategory> categories = null;

        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String rs = null;

                String token = TokenHelper.getToken(this);

                rs = proxy.getServerMemberAknowledgeAction(serverGetCategoryAknowledge, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), currentSelectedDate, fechaHoy, "37", serverDeviceValue, clubContext.getUserType(), token);

                if (rs != null && !TextUtils.isEmpty(rs)) {
                    if (mMapper != null) {

                        TypeReference<ClubServerResponse<List<ClubAcknowledgeCategory>>> tr = new TypeReference<ClubServerResponse<List<ClubAcknowledgeCategory>>>() {
                        };
                        ClubServerResponse<List<ClubAcknowledgeCategory>> res = mMapper.readValue(rs, tr);

                        if (res.status) {
                            if (res.data != null) {
                                categories = res.data;
                            } else {
                                throw new ServerDataException(res.message);
                            }
                        } else {
                            throw new ServerDataException(res.message);
                        }

                    }
                }


            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (java.io.IOException e1) {
                throw e1;
            } catch (ServerDataException e2) {
                throw e2;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }


        return categories;
    }

    /**
     * Lists acknowledgement groups for a date. Null data throws.
     */
    public List<ClubAcknowledgeGroup> getAcknowledgeGroups(String currentSelectedDate) throws IOException, TimeOutException, ServerDataException {
        List<ClubAcknowledgeGroup> groups = null;

        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String rs = null;

                String token = TokenHelper.getToken(this);

                rs = proxy.getServerMemberUserAction(serverGetAknowledgeGroup, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), currentSelectedDate, "37", serverDeviceValue, clubContext.getUserType(), token);

                if (rs != null && !TextUtils.isEmpty(rs)) {
                    if (mMapper != null) {

                        TypeReference<ClubServerResponse<List<ClubAcknowledgeGroup>>> tr = new TypeReference<ClubServerResponse<List<ClubAcknowledgeGroup>>>() {
                        };
                        ClubServerResponse<List<ClubAcknowledgeGroup>> res = mMapper.readValue(rs, tr);

                        if (res.status) {
                            if (res.data != null) {
                                groups = res.data;
                            } else {
                                throw new ServerDataException(res.message);
                            }
                        } else {
                            throw new ServerDataException(res.message);
                        }

                    }
                }


            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (java.io.IOException e1) {
                throw e1;
            } catch (ServerDataException e2) {
                throw e2;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }


        return groups;
    }

    /**
     * Lists the acknowledgement history for a date. Null data throws.
     */
    public List<ClubAcknowledgeHistory> getAcknowledgeHistory(String date) throws IOException, TimeOutException, ServerDataException {
        List<ClubAcknowledgeHistory> history = null;
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {


                String rs = null;
                String token = TokenHelper.getToken(this);


                rs = proxy.getServerMemberUserAction(serverActionAcknowledgeHistory, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), date, "37", serverDeviceValue, clubContext.getUserType(), token);


                if (rs != null && !TextUtils.isEmpty(rs)) {
                    if (mMapper != null) {

                        TypeReference<ClubServerResponse<List<ClubAcknowledgeHistory>>> tr = new TypeReference<ClubServerResponse<List<ClubAcknowledgeHistory>>>() {
                        };
                        ClubServerResponse<List<ClubAcknowledgeHistory>> res = mMapper.readValue(rs, tr);

                        if (res.status) {
                            if (res.data != null) {
                                history = res.data;
                            } else {
                                throw new ServerDataException(res.message);
                            }
                        } else {
                            throw new ServerDataException(res.message);
                        }

                    }
                }


            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (java.io.IOException e1) {
                throw e1;
            } catch (ServerDataException e2) {
                throw e2;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }


        return history;
    }

    /**
     * Lists turn types through the proxy method isUserValidableForAdd uses.
     */
    public List<ClubResTurnType> getReservationsTurn(String currentIdClub, String date, String idSport) throws IOException, TimeOutException, ServerDataException {
        List<ClubResTurnType> turnTypes = null;
        if (gContext != null) {
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {


                String rs = null;
                String token = TokenHelper.getToken(this);

                // currentIdClub, date and idSport fill the service, date and hour slots here.
                rs = proxy.getServerDateReservationValidateAction(serverActionGetReservationsTurnTypes, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), currentIdClub, date, idSport, "37", serverDeviceValue, clubContext.getUserType(), token);


                if (rs != null && !TextUtils.isEmpty(rs)) {
                    if (mMapper != null) {

                        TypeReference<ClubServerResponse<List<ClubResTurnType>>> tr = new TypeReference<ClubServerResponse<List<ClubResTurnType>>>() {
                        };
                        ClubServerResponse<List<ClubResTurnType>> res = mMapper.readValue(rs, tr);

                        if (res.status) {
                            turnTypes = res.data;


                        } else {
                            throw new ServerDataException(res.message);
                        }
                    }
                }


            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (java.io.IOException e1) {
                throw e1;
            } catch (ServerDataException e2) {
                throw e2;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }


        return turnTypes;
    }

    /**
     * Client that talks to the club server and maps its JSON responses.
     */

    public void getDiagnosicHistory(String param) throws IOException, TimeOutException, ServerDataException {

        // Loads the diagnosis history and stores it with writeDiagnosic instead of returning it.
        // An empty body or a null mapper returns without writing.
        if(this.gContext == null)
            return;

        ClubContext context = ((ClubApplication) gContext.getApplicationContext())
                .getContext();

        try {
            String token = TokenHelper.getToken(this);

            String clubId = context.getCurrentIdClub();

            String result = proxy.getServerMemberUserAction( serverActionGetDiagnosicHistory,
                    clubId,
                    context.getKeyParamWSUserId(),
                    param,
                    "37",
                    serverDeviceValue,
                    context.getUserType(),
                    token );

            if(result==null || result.isEmpty() || mMapper==null)
                return;

            ClubServerResponse<List<ClubHistoryDiagnosic>> response;
            response = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubHistoryDiagnosic>>>(){});

            if(response.status){
                if(response.data==null)
                    throw new ServerDataException(serverErrorData);

                // The write happens only for a true status with data, so a failed call leaves the
                // stored history unchanged.
                context.writeDiagnosic(response.data);
            } else{
                throw new ServerDataException(response.message);
            }

        } catch (JsonProcessingException e) {
        } catch (IOException e) {
            throw e;
        } catch (ServerDataException sdex) {
            throw sdex;
        } catch(Exception e) {
            throw new TimeOutException();
        }
    }

    /**
     * Reads the payment configuration. A false status throws the server message, null or empty
     * data throws serverErrorData, and the first entry is returned. A JSON failure is dropped
     * without logging and gives null.
     */
    public PayPaGoConfig getPGConfig() throws IOException, TimeOutException, ServerDataException {

        if(this.gContext == null)
            return null;

        ClubContext context = ((ClubApplication) gContext.getApplicationContext())
                .getContext();

        try {
            String token = TokenHelper.getToken(this);

            String clubId = context.getCurrentIdClub();

            String result = proxy.getServerAction( serverActionGetPaGoConfig,
                    clubId,
                    "37",
                    serverDeviceValue,
                    context.getUserType(),
                    token );

            if(result==null || result.isEmpty() || mMapper==null)
                return null;

            ClubServerResponse<List<PayPaGoConfig>> response;
            response = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<PayPaGoConfig>>>(){});

            if(response.status){
                if(response.data==null || response.data.size()==0)
                    throw new ServerDataException(serverErrorData);

                return response.data.get(0);
            } else{
                throw new ServerDataException(response.message);
            }

        } catch (JsonProcessingException e) {
        } catch (IOException e) {
            throw e;
        } catch (ServerDataException sdex) {
            throw sdex;
        } catch(Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    /**
     * Reads the info for param and returns the first entry. status is not read and
     * ServerDataException is not declared, so an empty or failed response gives null.
     */
    public PasalapaginaInfo getPasalapaginaIngo(String param) throws IOException, TimeOutException {
        if(this.gContext == null)
            return null;

        ClubContext context = ((ClubApplication) gContext.getApplicationContext())
                .getContext();

        try {
            String token = TokenHelper.getToken(this);

            String clubId = context.getCurrentIdClub();


            String result = proxy.getServerMemberUserAction(  serverActionGetPasalapaginaInfo,
                    clubId,
                    context.getKeyParamWSUserId(),
                    param,
                    "37",
                    serverDeviceValue,
                    context.getUserType(),
                    token );

            if(result==null || result.isEmpty() || mMapper==null)
                return null;

            ClubServerResponse<List<PasalapaginaInfo>> response;
            response = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<PasalapaginaInfo>>>(){});

            if(response.data!=null && response.data.size()>0){
                return response.data.get(0);
            }

        } catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
        } catch (IOException e) {
            throw e;
        } catch(Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    /**
     * Lists the characteristics of a reservation service for a date and hour. The multi-catch
     * rethrows both IOException and ServerDataException unchanged.
     */
    public List<ServiceCharacteristics> getCharacteristicsServiceReservation(String idService, String dateParam, String hourParam, String start) throws IOException, TimeOutException, ServerDataException {
        if(this.gContext == null)
            return null;

        ClubContext context = ((ClubApplication) gContext.getApplicationContext())
                .getContext();

        try {
            String token = TokenHelper.getToken(this);

            String clubId = context.getCurrentIdClub();


            // getHoursElementService also uses getHourElementAction. Here idService, dateParam and
            // hourParam fill its service type, element and date slots, and start follows the user
            // key name.
            String result = proxy.getHourElementAction(  servergetActionServicesReservation,
                    clubId,
                    idService,
                    dateParam,
                    hourParam,
                    "37",
                    serverDeviceValue,
                    context.getUserType(),
                    token,
                    context.getKeyParamWSUserId(),
                    start);

            if(result==null || result.isEmpty() || mMapper==null)
                return null;

            ClubServerResponse<List<ServiceCharacteristics>> response;
            response = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ServiceCharacteristics>>>(){});

            if(response.status){
                if(response.data != null){
                    return response.data;
                } else {
                    throw new ServerDataException(serverErrorResponse + " " +response.message);
                }
            } else{
                throw new ServerDataException(serverErrorResponse + " " +response.message);
            }

        } catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
        } catch (IOException | ServerDataException e) {
            throw e;
        } catch(Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    /**
     * Reads the candidate configuration. It returns the first entry, or null when there is no
     * data, and throws only on a false status.
     */
    public CandidateConfig getCandidatesConfig() throws IOException, TimeOutException, ServerDataException {
        if(this.gContext == null)
            return null;

        ClubContext context = ((ClubApplication) gContext.getApplicationContext())
                .getContext();

        try {
            String token = TokenHelper.getToken(this);

            String result = proxy.getServerAction(  serverActionCandidatesConfig,
                    context.getCurrentIdClub(),
                    "37",
                    serverDeviceValue,
                    context.getUserType(),
                    token );

            if(result==null || result.isEmpty() || mMapper==null)
                return null;

            ClubServerResponse<List<CandidateConfig>> response;
            response = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<CandidateConfig>>>(){});

            if(response.status){

                if(response.data!=null && response.data.size()>0) {
                    return response.data.get(0);
                }

            } else{
                throw new ServerDataException(serverErrorResponse + " " +response.message);
            }

        } catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
        } catch (IOException e) {
            throw e;
        } catch (ServerDataException e) {
            throw e;
        } catch(Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    /**
     * Lists candidates for param. Null data throws the server message.
     */
    public List<ClubCandidate> getCandidates(String param) throws IOException, TimeOutException, ServerDataException {
        if(this.gContext == null)
            return null;

        ClubContext context = ((ClubApplication) gContext.getApplicationContext())
                .getContext();

        try {
            String token = TokenHelper.getToken(this);

            String clubId = context.getCurrentIdClub();

            String result = proxy.getServerMemberUserAction(  serverActionGetCandidates,
                    clubId,
                    context.getKeyParamWSUserId(),
                    param,
                    "37",
                    serverDeviceValue,
                    context.getUserType(),
                    token );

            if(result==null || result.isEmpty() || mMapper==null)
                return null;

            ClubServerResponse<List<ClubCandidate>> response;
            response = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubCandidate>>>(){});

            if(response.status){

                if(response.data!=null) {
                    return response.data;
                } else {
                    throw new ServerDataException(response.message);
                }

            } else{
                throw new ServerDataException(response.message);
            }

        } catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
        } catch (IOException e) {
            throw e;
        } catch (ServerDataException e) {
            throw e;
        } catch(Exception e) {
            throw new TimeOutException();
        }

        return null;
    }

    /**
     * Stores the contact-register history with writeContactsRegister, following
     * getDiagnosicHistory.
     */
    public void getContactsRegisterHistory(String param) throws IOException, TimeOutException, ServerDataException {

        if(this.gContext == null)
            return;

        ClubContext context = ((ClubApplication) gContext.getApplicationContext())
                .getContext();

        try {
            String token = TokenHelper.getToken(this);

            String clubId = context.getCurrentIdClub();

            String result = proxy.getServerMemberUserAction( serverActionGetContactsRegisterHistory,
                    clubId,
                    context.getKeyParamWSUserId(),
                    param,
                    "37",
                    serverDeviceValue,
                    context.getUserType(),
                    token );

            if(result==null || result.isEmpty() || mMapper==null)
                return;

            ClubServerResponse<List<ClubHistoryContactRegister>> response;
            response = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubHistoryContactRegister>>>(){});

            if(response.status){
                if(response.data==null)
                    throw new ServerDataException(serverErrorData);

                // Only a true status with data reaches this write.
                context.writeContactsRegister(response.data);
            } else{
                throw new ServerDataException(response.message);
            }

        } catch (JsonProcessingException e) {
        } catch (IOException e) {
            throw e;
        } catch (ServerDataException sdex) {
            throw sdex;
        } catch(Exception e) {
            throw new TimeOutException();
        }
    }

    /**
     * Reads the vaccine configuration. It returns the first entry or null, and throws on a false
     * status.
     */
    public ClubVaccineConfiguration getConfigVaccine(String param) throws IOException, TimeOutException, ServerDataException {
        if(this.gContext == null)
            return null;

        ClubContext context = ((ClubApplication) gContext.getApplicationContext())
                .getContext();

        try {
            String token = TokenHelper.getToken(this);

            String clubId = context.getCurrentIdClub();


            String result = proxy.getServerMemberUserAction(  serverActionGetConfigVaccine,
                    clubId,
                    context.getKeyParamWSUserId(),
                    param,
                    "37",
                    serverDeviceValue,
                    context.getUserType(),
                    token );

            if(result==null || result.isEmpty() || mMapper==null)
                return null;

            ClubServerResponse<List<ClubVaccineConfiguration>> response;
            response = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubVaccineConfiguration>>>(){});

            if(response.status){
                if(response.data!=null && response.data.size()>0) {
                    return response.data.get(0);
                }
            } else{
                throw new ServerDataException(response.message);
            }

        } catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
        } catch (IOException e) {
            throw e;
        } catch (ServerDataException e) {
            throw e;
        } catch(Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    /**
     * Reads the user's vaccine information, with the same rules as getConfigVaccine.
     */
    public ClubVaccineUserInformation getInfoUserVaccine(String param) throws IOException, TimeOutException, ServerDataException {
        if(this.gContext == null)
            return null;

        ClubContext context = ((ClubApplication) gContext.getApplicationContext())
                .getContext();

        try {
            String token = TokenHelper.getToken(this);

            String clubId = context.getCurrentIdClub();


            String result = proxy.getServerMemberUserAction( serverActionGetInfoUserVaccine,
                    clubId,
                    context.getKeyParamWSUserId(),
                    param,
                    "37",
                    serverDeviceValue,
                    context.getUserType(),
                    token );

            if(result==null || result.isEmpty() || mMapper==null)
                return null;

            ClubServerResponse<List<ClubVaccineUserInformation>> response;
            response = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubVaccineUserInformation>>>(){});

            if(response.status){
                if(response.data!=null && response.data.size()>0) {
                    return response.data.get(0);
                }
            } else{
                throw new ServerDataException(response.message);
            }

        } catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
        } catch (IOException e) {
            throw e;
        } catch (ServerDataException e) {
            throw e;
        } catch(Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    /**
     * Lists vaccine brands. An empty list returns null rather than an empty list.
     */
    public List<ClubVaccineBrand> getVaccineBrands() throws IOException, TimeOutException, ServerDataException {
        if(this.gContext == null)
            return null;

        ClubContext context = ((ClubApplication) gContext.getApplicationContext())
                .getContext();

        try {
            String token = TokenHelper.getToken(this);

            String clubId = context.getCurrentIdClub();


            String result = proxy.getServerAction(  serverActionGetVaccines,
                    clubId,
                    "37",
                    serverDeviceValue,
                    context.getUserType(),
                    token );


            if(result==null || result.isEmpty() || mMapper==null)
                return null;

            ClubServerResponse<List<ClubVaccineBrand>> response;
            response = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubVaccineBrand>>>(){});

            if(response.status){

                if(response.data!=null && response.data.size()>0) {
                    return response.data;
                }

            } else{
                throw new ServerDataException(serverErrorResponse + " " +response.message);
            }

        } catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
        } catch (IOException e) {
            throw e;
        } catch (ServerDataException e) {
            throw e;
        } catch(Exception e) {
            throw new TimeOutException();
        }


        return null;
    }

    /**
     * Reads the labor configuration. It returns the first entry or null.
     */
    public ClubLaborConfiguration getConfigLabor(String param) throws IOException, TimeOutException, ServerDataException {

        if(this.gContext == null)
            return null;

        ClubContext context = ((ClubApplication) gContext.getApplicationContext())
                .getContext();

        try {
            String token = TokenHelper.getToken(this);

            String clubId = context.getCurrentIdClub();

            String result = proxy.getServerMemberUserAction( serverActionGetConfigLabor,
                    clubId,
                    context.getKeyParamWSUserId(),
                    param,
                    "37",
                    serverDeviceValue,
                    context.getUserType(),
                    token );

            if(result==null || result.isEmpty() || mMapper==null)
                return null;

            ClubServerResponse<List<ClubLaborConfiguration>> response;
            response = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubLaborConfiguration>>>(){});

            if(response.status){

                if(response.data!=null && response.data.size()>0) {
                    return response.data.get(0);
                }

            } else{
                throw new ServerDataException(response.message);
            }

        } catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
        } catch (IOException e) {
            throw e;
        } catch (ServerDataException e) {
            throw e;
        } catch(Exception e) {
            throw new TimeOutException();
        }

        return null;
    }

    /**
     * Asks for a labor end date based on three parameters. The data is a plain string and is
     * returned as is.
     */
    public String getLaborEndDate(String param, String param2, String param3) throws IOException, TimeOutException, ServerDataException {
        if(this.gContext == null)
            return null;

        ClubContext context = ((ClubApplication) gContext.getApplicationContext())
                .getContext();

        try {
            String token = TokenHelper.getToken(this);

            String clubId = context.getCurrentIdClub();

            String result = proxy.getLaborEndDate( serverActionGetEndDateLabor,
                    clubId,
                    context.getKeyParamWSUserId(),
                    param,
                    param2,
                    param3,
                    "37",
                    serverDeviceValue,
                    context.getUserType(),
                    token );

            if(result==null || result.isEmpty() || mMapper==null)
                return null;

            ClubServerResponse<String> response;
            response = mMapper.readValue(result, new TypeReference<ClubServerResponse<String>>(){});

            if(response.status){

                if(response.data != null){
                    return response.data;
                }

            } else{
                throw new ServerDataException(response.message);
            }

        } catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
        } catch (IOException e) {
            throw e;
        } catch (ServerDataException e) {
            throw e;
        } catch(Exception e) {
            throw new TimeOutException();
        }

        return null;
    }

    /**
     * Reads the user's labor permissions. It returns the first entry or null.
     */
    public ClubLaborMyPermissions getLaborMyPermissions(String param) throws IOException, TimeOutException, ServerDataException {

        if(this.gContext == null)
            return null;

        ClubContext context = ((ClubApplication) gContext.getApplicationContext())
                .getContext();

        try {
            String token = TokenHelper.getToken(this);

            String clubId = context.getCurrentIdClub();

            String result = proxy.getServerMemberUserAction( serverActionGetMyPermissionsLabor,
                    clubId,
                    context.getKeyParamWSUserId(),
                    param,
                    "37",
                    serverDeviceValue,
                    context.getUserType(),
                    token );

            if(result==null || result.isEmpty() || mMapper==null)
                return null;

            ClubServerResponse<List<ClubLaborMyPermissions>> response;
            response = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubLaborMyPermissions>>>(){});

            if(response.status){

                if(response.data!=null && response.data.size()>0) {
                    return response.data.get(0);
                }

            } else{
                throw new ServerDataException(response.message);
            }

        } catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
        } catch (IOException e) {
            throw e;
        } catch (ServerDataException e) {
            throw e;
        } catch(Exception e) {
            throw new TimeOutException();
        }

        return null;
    }

    /**
     * Lists delivery men. dateParam fills the action slot of getServerMemberUserActionTag, the
     * slot getRoutes fills with its action, and an empty list returns null.
     */
    public List<DeliveryMen> getDeliveryMenList(String dateParam, String idParam, String idAction) throws IOException, TimeOutException, ServerDataException {

        if(this.gContext == null)
            return null;

        ClubContext context = ((ClubApplication) gContext.getApplicationContext())
                .getContext();

        try {
            String token = TokenHelper.getToken(this);

            String clubId = context.getCurrentIdClub();

            String result = proxy.getServerMemberUserActionTag(  dateParam,
                    clubId,
                    context.getKeyParamWSUserId(),
                    idParam,
                    idAction,
                    "37",
                    serverDeviceValue,
                    context.getUserType(),
                    token );


            if(result==null || result.isEmpty() || mMapper==null)
                return null;

            ClubServerResponse<List<DeliveryMen>> response;
            response = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<DeliveryMen>>>(){});

            if(response.status){

                if(response.data!=null && response.data.size()>0) {
                    return response.data;
                }

            } else{
                throw new ServerDataException(serverErrorResponse + " " +response.message);
            }

        } catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
        } catch (IOException e) {
            throw e;
        } catch (ServerDataException e) {
            throw e;
        } catch(Exception e) {
            throw new TimeOutException();
        }

        return null;
    }
}
