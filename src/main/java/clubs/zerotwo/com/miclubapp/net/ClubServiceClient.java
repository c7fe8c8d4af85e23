package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.homedbManager.ModulesWriteDBManager;
import clubs.zerotwo.com.miclubapp.managers.SCManager;
import clubs.zerotwo.com.miclubapp.wrappers.ClubInformation;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubRestaurant;
import clubs.zerotwo.com.miclubapp.wrappers.ClubSection;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.events.EventConfig;
import clubs.zerotwo.com.miclubapp.wrappers.news.ClubCommentNews;
import clubs.zerotwo.com.miclubapp.wrappers.news.ClubNews;

import com.dingo.activities.net.DingoHttpComponentsClientHttpRequestFactory;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * Client for the club.php service that goes through ClubServiceRestPort. Every request carries the
 * club id, the literal "37" under the app version parameter, the device value, the user type and a
 * token. A reply with status false becomes ServerDataException, and an empty body or unparsable
 * JSON gives null.
 */
public class ClubServiceClient {

    ClubServiceRestPort proxy;
    String baseUrl =  "https://www.app-host.example/services/club.php";

    private static final int CONNECTION_TIME_OUT = 30000;             //used to define the default connection timeout between the rest client and the server, default value is 30 seconds
    /**
     * Read timeout in milliseconds, 30000 ms = 30 s, the same as the connection timeout.
     */
    private static final int READ_TIME_OUT = 30000;

    private ObjectMapper mMapper;

    String userToken;
    String pwdToken;

    // Request params
    String actionGetToken;
    String actionWorkingTools;
    String serverActionAccessEmployeeParameters;
    String serverActionAccessParameters;
    String serverActionAcknowledgeHistory;
    String serverActionAds;
    String serverActionAssistants;
    String serverActionAssociatedReservations;
    String serverActionAuthsMember;
    String serverActionBeneficiaries;
    String serverActionBenefits;
    String serverActionBillingDetail;
    String serverActionBillings;
    String serverActionCanUserBeAdded;
    String serverActionCandidatesConfig;
    String serverActionCategoryBenefits;
    String serverActionCategoryClassifieds;
    String serverActionCategoryFaq;
    String serverActionCategoryMissing;
    String serverActionClassifieds;
    String serverActionCloseSession;
    String serverActionClubAreas;
    String serverActionClubEmployeeAreas;
    String serverActionClubExchange;
    String serverActionConfHotel;
    String serverActionDatesService;
    String serverActionDoors;
    String serverActionElementsDateService;
    String serverActionElementsHourService;
    String serverActionElementsService;
    String serverActionEmployeeEvents;
    String serverActionEmployeeGalleries;
    String serverActionEmployeeNews;
    String serverActionEmployeeTypeDocuments;
    String serverActionEmployeeTypeDocuments1;
    String serverActionEmployeeTypeDocuments2;
    String serverActionExchangeMember;
    String serverActionFedeBrand;
    String serverActionFedeClub;
    String serverActionFedeDetailHandicap;
    String serverActionFedeField;
    String serverActionFedeGamesHandicap;
    String serverActionFedeHandicap;
    String serverActionFedegolfCardUser;
    String serverActionFieldsAccess;
    String serverActionGalleries;
    String serverActionGetCandidates;
    String serverActionGetConfigLabor;
    String serverActionGetConfigScorePoll;
    String serverActionGetConfigVaccine;
    String serverActionGetContactRegConfig;
    String serverActionGetContactsRegisterHistory;
    String serverActionGetDiagnosicFields;
    String serverActionGetDiagnosicHistory;
    String serverActionGetEndDateLabor;
    String serverActionGetFaqConfig;
    String serverActionGetInfoUserVaccine;
    String serverActionGetLocalNotification;
    String serverActionGetMovilityFields;
    String serverActionGetMyPermissionsLabor;
    String serverActionGetNewsConfig;
    String serverActionGetPQREmployeeTypes;
    String serverActionGetPQRStates;
    String serverActionGetPQRTypes;
    String serverActionGetPaGoConfig;
    String serverActionGetPasalapaginaInfo;
    String serverActionGetQuestionsFaq;
    String serverActionGetReqVehicles;
    String serverActionGetReservationsTurnTypes;
    String serverActionGetRoutes;
    String serverActionGetScorePoll;
    String serverActionGetUsersRoute;
    String serverActionGetVaccines;
    String serverActionGolfCourses;
    String serverActionGolfTeeService;
    String serverActionGuestHotel;
    String serverActionGuestMember;
    String serverActionHandicapUserCode;
    String serverActionHandicapUserName;
    String serverActionHistoryContractors;
    String serverActionHistoryGuestV1;
    String serverActionHistoryGuestV2;
    String serverActionHotelResMember;
    String serverActionHoursElementService;
    String serverActionHoursService;
    String serverActionHoursWithoutElementService;
    String serverActionInGroupMemberReservations;
    String serverActionInfoMember;
    String serverActionIsEmployeeChangedPhoto;
    String serverActionIsUserChangedPhoto;
    String serverActionLabels;
    String serverActionLogin;
    String serverActionMemberNotification;
    String serverActionMemberPQRS;
    String serverActionMemberReservations;
    String serverActionMembers;
    String serverActionMissingObj;
    String serverActionMissingUserObj;
    String serverActionModes;
    String serverActionNews;
    String serverActionPersonalDocuments;
    String serverActionPreviousGuestMember;
    String serverActionRecoverEmployeePassword;
    String serverActionRecoverPassword;
    String serverActionRestaurants;
    String serverActionRoomsHotel;
    String serverActionSchedule;
    String serverActionSchoolDelete;
    String serverActionSchoolStudents;
    String serverActionSchoolValidate;
    String serverActionSearchTag;
    String serverActionServices;
    String serverActionSplash;
    String serverActionTypeDocuments;
    String serverActionTypeDocuments1;
    String serverActionTypeDocuments2;
    String serverActionValidatePayHotel;
    String serverActionValidatePayRes;
    String serverActionVerifyDocument;
    String serverActionVotingConfig;
    String serverActionWebModule;
    String serverAppVersion;
    String serverClassifiedConfig;
    String serverContactComments;
    String serverContactMemberComments;
    String serverDevice;
    String serverDeviceValue;
    String serverErrorData;
    String serverErrorLoginData;
    String serverErrorResponse;
    String serverGetAknowledge;
    String serverGetAknowledgeGroup;
    String serverGetCategoryAknowledge;
    String serverGetContractorDynamic;
    String serverGetGuestDynamic;
    String serverGetJobs;
    String serverGetMail;
    String serverGetMailConfig;
    String serverGetMailTypes;
    String serverGetParkingConfig;
    String serverGetSubmodules;
    String serverGetVehicles;
    String serverJobsConfig;
    String serverMissingObjConfig;
    String serverRemoveHotelGuest;
    String serverTypeApp;
    String servergetActionServicesReservation;
    String setFlagsAction;

    Context      gContext;

    /**
     * Both exceptions are inner classes, so creating one outside this class needs an instance of
     * ClubServiceClient.
     */
    public class TimeOutException extends Exception {}
    public class ServerDataException extends Exception {
        public ServerDataException(String error){
            super(error);
        }
    }

    /**
     * This must run before any request. Until mMapper is set, every method skips parsing and
     * returns null without reporting an error.
     */
    public void init(){

        mMapper = new ObjectMapper();
        // Server field names are matched to wrapper fields regardless of letter case.
        mMapper.configure(MapperFeature.ACCEPT_CASE_INSENSITIVE_PROPERTIES, true);

        proxy.setRootUrl(baseUrl);

        DingoHttpComponentsClientHttpRequestFactory requestFactory = new DingoHttpComponentsClientHttpRequestFactory();
        proxy.getRestTemplate().setRequestFactory(requestFactory);

        ((SimpleClientHttpRequestFactory) proxy.getRestTemplate().getRequestFactory()).setReadTimeout(READ_TIME_OUT);
        ((SimpleClientHttpRequestFactory) proxy.getRestTemplate().getRequestFactory()).setConnectTimeout(CONNECTION_TIME_OUT);
    }


    //Get System Parameters
    public ClubInformation getSystemParameters(Activity act, String userId)throws IOException, TimeOutException, ServerDataException {

        ClubInformation clubInfo = null;

        // Without an activity there is no ClubContext, so nothing is requested and null is
        // returned.
        if (act == null) {
            return null;
        }

        Log.d("CLUBES_SITEOPTION", "site option start");
        ClubContext cContext = ((ClubApplication) act.getApplication()).getContext();

        try {

            // A token is fetched again for every request; none is cached in this class.
            String pTokenID = TokenHelper.getToken(this);
            String serverResponse;
            // A null or empty userId selects the request that carries no user key.
            if(TextUtils.isEmpty(userId)) {
                serverResponse = proxy.getServerAction(serverActionSplash, cContext.getCurrentIdClub(), "37", serverDeviceValue, cContext.getUserType(), pTokenID);
            }else{
                serverResponse = proxy.getServerMemberUserAction(serverActionSplash, cContext.getCurrentIdClub(), cContext.getKeyParamWSUserId(), userId, "37", serverDeviceValue, cContext.getUserType(), pTokenID);
            }

            // Calls made before init() have a null mapper, so they fall through and return null.
            if (!TextUtils.isEmpty(serverResponse) && mMapper != null) {

                ClubServerResponse<List<ClubInformation>> response = mMapper.readValue(serverResponse, new TypeReference<ClubServerResponse<List<ClubInformation>>>() {});

                if (!response.status) {
                    throw new ServerDataException(response.message);
                }else if(response.data == null) {
                    throw new ServerDataException(serverErrorData);
                }else{
                    // Only the first element is used. An empty data list throws
                    // IndexOutOfBoundsException, which the generic catch turns into
                    // TimeOutException.
                    clubInfo = response.data.get(0);

                    cContext.writeSplash(clubInfo.splashes);
                    cContext.writeGeoGeneral(clubInfo.geoInfo);
                    cContext.writeInfoClub(clubInfo);
                    cContext.writeLabelsLoginHandicap(clubInfo);
                    cContext.writeAppModules(clubInfo.appDrawerModules, clubInfo.appCenterModules);
                    // The listener is notified only after the drawer and center module lists have
                    // been written, so anything it triggers reads the new modules.
                    ModulesWriteDBManager dbManager = ModulesWriteDBManager.getInstance();
                    if (dbManager != null) {
                        dbManager.notifyWriteDB();
                    }

                }
            }
        } catch (JsonProcessingException e) {
            Log.d("info:json_Error", e.toString());
        } catch (IOException ioex) {
            Log.d("info:ioexception_Error", ioex.toString());
            throw ioex;
        } catch(Exception e) {
            Log.d("info:exception_Error", e.toString());
            throw new TimeOutException();
        }

        return clubInfo;
    }

    //Get Info member
    public ClubMember getInfoMember(Activity act, String user)throws IOException, TimeOutException, ServerDataException {

        ClubMember member = null;
        ClubContext cContext = ((ClubApplication)act.getApplication()).getContext();

        if (act != null) {
            SCManager sManager  = SCManager.getInstance();

            // The user value is sent through ednc, and the member in the reply comes back as a
            // string that is run through decnc before being parsed as ClubMember.
            String pUser = sManager.ednc(user);

            try {
                String pTokenID = TokenHelper.getToken(this);

                // LinkedMultiValueMap keeps the parameters in the order they are added. Three of
                // the keys come from fields, so those fields must be set before this call.
                MultiValueMap<String, Object> params = new LinkedMultiValueMap<>();
                params.add("action",serverActionInfoMember);
                params.add("data",pUser);
                params.add(serverAppVersion,"37");
                params.add(serverDevice,serverDeviceValue);
                params.add(serverTypeApp,cContext.getUserType());
                params.add("TokenID",pTokenID);
                params.add("IDClub",cContext.getCurrentIdClub());
                // Unlike the other requests, this one is a POST with the user data in its body.
                String serverResponse = proxy.setServerPost(params);

                if (!TextUtils.isEmpty(serverResponse) && mMapper != null) {

                    ClubServerResponse response = mMapper.readValue(serverResponse, new TypeReference<ClubServerResponse>(){});
                    // Response valid.
                    if(!response.status){
                        throw new ServerDataException(response.message);
                    }else{
                        // A null data field with status true leaves member null, and nothing is
                        // written to the context.
                        if (response.data != null) {
                            // The untyped response leaves data as whatever Jackson produced. If
                            // the server sends an object here instead of a string, the cast fails
                            // and the caller gets a TimeOutException.
                            String data = sManager.decnc((String) response.data);
                            member = mMapper.readValue(data,new TypeReference<ClubMember>() {});
                            cContext.writeMemberInfo(member);
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException ioex) {
                // ServerDataException is rethrown before the generic catch so that a server-side
                // refusal keeps its message instead of becoming a TimeOutException. The same order
                // is used in every method below.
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
        ClubMember member = null;
        ClubContext cContext = ((ClubApplication) act.getApplication()).getContext();

        if (act != null) {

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

                if (!TextUtils.isEmpty(serverResponse) && mMapper != null) {
                    ClubServerResponse response = mMapper.readValue(serverResponse, new TypeReference<ClubServerResponse>(){});
                    // Response valid.
                    if(!response.status) {
                        throw new ServerDataException(response.message);
                    }else {
                        if (response.data != null) {
                            SCManager sManager = SCManager.getInstance();
                            String data = sManager.decnc((String) response.data);
                            member = mMapper.readValue(data,new TypeReference<ClubMember>() {});
                            cContext.writeMemberInfo(member);
                            // This runs only after the member has been stored, and it uses the
                            // club id from the reply rather than the current club.
                            cContext.logaxz(act,user, member.idClub);
                        }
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

        return member;
    }

    //Recover Password
    public ClubServerResponse recoverPassword(Activity act, String email) throws IOException, TimeOutException, ServerDataException {

        ClubServerResponse<ClubMember> response = null;

        if (act != null) {

            try {

                String pTokenID = TokenHelper.getToken(this);
                ClubContext cContext = ((ClubApplication)act.getApplication()).getContext();
                String serverAction = serverActionRecoverPassword;
                // Only the user type "Empleado", compared ignoring case, switches to the employee
                // recovery action. A null user type throws here and surfaces as TimeOutException.
                if(cContext.getUserType().equalsIgnoreCase("Empleado")){
                    serverAction = serverActionRecoverEmployeePassword;
                }

                String serverResponse = proxy.recoverPassword(serverAction, email, cContext.getCurrentIdClub(),"37",serverDeviceValue,cContext.getUserType(),pTokenID);
                // The null check is repeated for clarity only, because TextUtils.isEmpty already
                // treats null as empty.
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

        // The result is null when act is null, the body is empty or the JSON cannot be parsed.
        // Otherwise it is the whole response, with status always true.
        return response;
    }

    //Sections
    public List<ClubSection> getSectionContent(Activity act, String serverAction, String userId) throws IOException, TimeOutException, ServerDataException {

        List<ClubSection> sections = null;

        if (act != null) {

            ClubContext cContext = ((ClubApplication)act.getApplication()).getContext();

            try {

                String pTokenID = TokenHelper.getToken(this);
                String serverResponse;
                if(TextUtils.isEmpty(userId)) {
                    serverResponse = proxy.getServerAction(serverAction, cContext.getCurrentIdClub(), "37", serverDeviceValue, cContext.getUserType(), pTokenID);
                }else{
                    serverResponse = proxy.getServerMemberUserAction(serverAction, cContext.getCurrentIdClub(), cContext.getKeyParamWSUserId(), userId, "37", serverDeviceValue, cContext.getUserType(), pTokenID);
                }

                if (serverResponse != null && !TextUtils.isEmpty(serverResponse) && mMapper != null) {
                    ClubServerResponse<List<ClubSection>> response = mMapper.readValue(serverResponse, new TypeReference<ClubServerResponse<List<ClubSection>>>() {});
                    // Response valid.
                    if(!response.status){
                        // The server's message is prefixed with serverErrorResponse, separated by
                        // a space.
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }else{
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

        List<ClubNews> newsList = null;

        // These methods depend on gContext and return null while it is unset. Its application
        // context must be a ClubApplication or the cast fails.
        if (gContext != null) {

            ClubApplication cApp = (ClubApplication)gContext.getApplicationContext();
            ClubContext cContext = cApp.getContext();

            try {
                String pTokenID = TokenHelper.getToken(this);

                // SECTION_USER_ID is replaced by an empty user id, so the section is requested
                // without a specific user.
                if(!TextUtils.isEmpty(userId) && userId.equals("SECTION_USER_ID")) {
                    userId = "";
                }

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

    public List<ClubCommentNews> getCommentNews(String serverAction, String user, String category, String detail) throws IOException, TimeOutException, ServerDataException {

        List<ClubCommentNews> comments = null;

        if (gContext != null) {

            ClubApplication cApp = (ClubApplication)gContext.getApplicationContext();
            ClubContext cContext = cApp.getContext();

            try {

                String pTokenID = TokenHelper.getToken(this);
                // The proxy takes detail before category, which is the reverse of this method's
                // parameter order.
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

        EventConfig eventConfig = null;

        if (gContext != null) {

            ClubApplication cApp = (ClubApplication)gContext.getApplicationContext();
            ClubContext cContext = cApp.getContext();

            try {

                String pTokenID = TokenHelper.getToken(this);
                // subModuleId goes in the same argument slot that the other calls use for the user
                // id.
                String serverResponse = proxy.getServerMemberUserAction(serverAction, cContext.getCurrentIdClub(), cContext.getKeyParamWSUserId(), subModuleId, "37", serverDeviceValue, cContext.getUserType(), pTokenID);

                if (serverResponse != null && !TextUtils.isEmpty(serverResponse) && mMapper != null) {
                    ClubServerResponse<EventConfig> response = mMapper.readValue(serverResponse, new TypeReference<ClubServerResponse<EventConfig>>() {});

                    // A missing data field with status true returns null rather than an exception.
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
}
