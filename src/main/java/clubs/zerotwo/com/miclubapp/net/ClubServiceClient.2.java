package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubGallery;
import clubs.zerotwo.com.miclubapp.wrappers.ClubGuestMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.directory.ClubContact;
import clubs.zerotwo.com.miclubapp.wrappers.documents.ClubFile;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubEvents;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResDateElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResHour;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResHourResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResService;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.golf.ClubGolfCourseResElement;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

/**
 * Wraps ClubServiceRestPort calls for the club screens. Every call follows one pattern: get a
 * token, call the proxy, parse the JSON into ClubServerResponse, and return its data when status
 * is true. A missing context, an empty body or malformed JSON gives null. A false status gives
 * ServerDataException. I/O failures pass through unchanged, and anything else becomes
 * TimeOutException.
 */
public class ClubServiceClient
{
    ClubServiceRestPort proxy;
    String serverDeviceValue;
    private ObjectMapper mMapper;
    String serverErrorResponse;
    String serverActionGalleries, serverActionEmployeeGalleries;
    String serverActionEmployeeTypeDocuments, serverActionEmployeeTypeDocuments1, serverActionEmployeeTypeDocuments2;
    String serverActionTypeDocuments, serverActionTypeDocuments1, serverActionTypeDocuments2;
    String serverActionElementsService;
    String serverActionElementsDateService;
    String serverActionHoursElementService;
    String serverActionServices;
    String serverActionDatesService;
    String serverActionGuestMember, serverActionPreviousGuestMember;
    String serverActionGolfCourses;

    /**
     * Used by getEvents, getGalleries, getContacts and getDates. While it is null those methods
     * return null without calling the server.
     */
    Context gContext = null;


    /**
     * This is a non-static inner class, so each instance is tied to an enclosing ClubServiceClient
     * and is created from the instance methods here. It is thrown for any failure not classified
     * as I/O or server data, not only for time-outs.
     */
    public class TimeOutException extends Exception
    {

    }

    /**
     * Carries the server's message when the response status is false or required data is absent.
     */
    public class ServerDataException extends Exception
    {
        public ServerDataException(String message)
        {
            super(message);
        }
    }


    /**
     * Loads events for a section on the given date. A null result means no context, an empty body
     * or unparsable JSON. A list, even an empty one, is whatever the server sent in data.
     */
    public List<ClubEvents> getEvents(String idSection, String dateString, String userId, String subModuleId) throws IOException, ServerDataException, TimeOutException {

        if (gContext != null ) {


            // This lookup runs outside the try, so a failure here reaches the caller unconverted
            // instead of as TimeOutException.
            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            List<ClubEvents> resp;

            try {
                // The token is fetched inside the try, so any failure other than an IOException
                // while getting it surfaces as TimeOutException.
                String serverToken = TokenHelper.getToken(this);


                // the placeholder user id is sent as an empty one
                String localUserId = userId ;
                // A null or empty userId is passed through unchanged, and only the exact
                // placeholder text is replaced.
                if( !TextUtils.isEmpty(userId) && userId.equals("SECTION_USER_ID"))
                {
                    localUserId = "" ;
                }

                String loginJsonResponse = proxy.getServerSectionDateAction( idSection, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(),  dateString, localUserId , "37", serverDeviceValue, clubContext.getUserType(), serverToken, subModuleId) ;

                // TextUtils.isEmpty is true for null as well as for "", so an empty body or an
                // unset mapper yields null rather than an exception.
                if (loginJsonResponse != null && !TextUtils.isEmpty(loginJsonResponse) && mMapper != null ) {

                    ClubServerResponse<List<ClubEvents>> eventsServerResponseV3 = mMapper.readValue(
                            loginJsonResponse,
                            new TypeReference<ClubServerResponse<List<ClubEvents>>>() {
                            });

                    if (eventsServerResponseV3.status) {
                        resp = eventsServerResponseV3.data;
                    } else {
                        // The message is the configured prefix, a space, then the server text.
                        // With prefix "Error" and message "no data" it reads "Error no data". A
                        // null part is printed as "null".
                        throw new ServerDataException(serverErrorResponse + " " + eventsServerResponseV3.message);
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
            catch (IOException cce ) {
                throw cce ;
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
     * Employees are sent to a separate gallery action, and the placeholder user id is sent as
     * empty. The null and exception rules are the same as for getEvents.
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
                // The comparison is case-insensitive, so "empleado" also selects the employee
                // action. A null user type throws here and ends as TimeOutException.
                if( clubContext.getUserType().equalsIgnoreCase( "Empleado"))
                    action = serverActionEmployeeGalleries ;

                String loginJsonResponse = proxy.getServerSectionAction( action, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idSection, localUserId , "37", serverDeviceValue, clubContext.getUserType(), serverToken) ;

                if (loginJsonResponse != null && !TextUtils.isEmpty(loginJsonResponse) && mMapper != null ) {

                    ClubServerResponse<List<ClubGallery>> eventsServerResponseV3 = mMapper.readValue(
                            loginJsonResponse,
                            new TypeReference<ClubServerResponse<List<ClubGallery>>>() {
                            });

                    if (eventsServerResponseV3.status) {
                        resp = eventsServerResponseV3.data;
                    } else {
                        throw new ServerDataException(serverErrorResponse + " " + eventsServerResponseV3.message);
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
            catch (IOException cce ) {
                throw cce ;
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
     * Queries contacts for a section. The section id and user id are passed straight to the proxy.
     */
    public List<ClubContact> getContacts( String idSection, String userId ) throws IOException, ServerDataException, TimeOutException {

        if (gContext != null ) {


            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            List<ClubContact> resp;

            try {
                String serverToken = TokenHelper.getToken(this);

                // userId goes out as given here, and the placeholder mapping used by events and
                // galleries is not applied.
                String loginJsonResponse = proxy.getServerQueryAction( idSection, clubContext.getCurrentIdClub(), userId, "37", serverDeviceValue, clubContext.getUserType(), serverToken) ;

                if (loginJsonResponse != null && !TextUtils.isEmpty(loginJsonResponse) && mMapper != null ) {

                    ClubServerResponse<List<ClubContact>> eventsServerResponseV3 = mMapper.readValue(
                            loginJsonResponse,
                            new TypeReference<ClubServerResponse<List<ClubContact>>>() {
                            });

                    if (eventsServerResponseV3.status) {
                        resp = eventsServerResponseV3.data;
                    } else {

                        throw new ServerDataException(serverErrorResponse + " " + eventsServerResponseV3.message);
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
            catch (IOException cce ) {
                throw cce ;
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
     * Takes the club context from the activity's application, so a null activity returns null
     * without any request.
     */
    public List<ClubGuestMember> getMemberGuests( Activity activity, String subModuleId ) throws IOException, ServerDataException, TimeOutException {

        if ( activity != null ) {


            ClubContext clubContext = ((ClubApplication)activity.getApplication()).getContext();

            List<ClubGuestMember> resp;

            try {
                String serverToken = TokenHelper.getToken(this);

                String loginJsonResponse = proxy.getServerMemberAction( serverActionGuestMember, clubContext.getCurrentIdClub(), subModuleId, "37", serverDeviceValue, clubContext.getUserType(), serverToken) ;

                if (loginJsonResponse != null && !TextUtils.isEmpty(loginJsonResponse) && mMapper != null ) {

                    ClubServerResponse<List<ClubGuestMember>> eventsServerResponseV3 = mMapper.readValue(
                            loginJsonResponse,
                            new TypeReference<ClubServerResponse<List<ClubGuestMember>>>() {
                            });

                    if (eventsServerResponseV3.status) {
                        resp = eventsServerResponseV3.data;
                    } else {

                        throw new ServerDataException(serverErrorResponse + " " + eventsServerResponseV3.message);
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
            catch (IOException cce ) {
                throw cce ;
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
     * Sends the same request as getMemberGuests, and only the action field differs.
     */
    public List<ClubGuestMember> getPreviousGuestMember( Activity activity, String subModuleId ) throws IOException, ServerDataException, TimeOutException {

        if ( activity != null ) {


            ClubContext clubContext = ((ClubApplication)activity.getApplication()).getContext();

            List<ClubGuestMember> resp;

            try {
                String serverToken = TokenHelper.getToken(this);

                String loginJsonResponse = proxy.getServerMemberAction( serverActionPreviousGuestMember, clubContext.getCurrentIdClub(), subModuleId, "37", serverDeviceValue, clubContext.getUserType(), serverToken) ;

                if (loginJsonResponse != null && !TextUtils.isEmpty(loginJsonResponse) && mMapper != null ) {

                    ClubServerResponse<List<ClubGuestMember>> eventsServerResponseV3 = mMapper.readValue(
                            loginJsonResponse,
                            new TypeReference<ClubServerResponse<List<ClubGuestMember>>>() {
                            });

                    if (eventsServerResponseV3.status) {
                        resp = eventsServerResponseV3.data;
                    } else {

                        throw new ServerDataException(serverErrorResponse + " " + eventsServerResponseV3.message);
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
            catch (IOException cce ) {
                throw cce ;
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
     * Returns the raw response wrapper on success, and a false status throws ServerDataException.
     * The action comes from the caller rather than from a field.
     */
    public ClubServerResponse cancelGuestInvitation(Activity activity, String invitationId, String subModuleId, String serverAction) throws IOException, ServerDataException, TimeOutException
    {

        if ( activity != null ) {


            ClubContext clubContext = ((ClubApplication)activity.getApplication()).getContext();

            ClubServerResponse serviceServerResponseV3;

            try {
                String serverToken = TokenHelper.getToken(this);

                String loginJsonResponse = proxy.cancelGuestInvitationAction( serverAction, clubContext.getCurrentIdClub(), invitationId, subModuleId, "37", serverDeviceValue, clubContext.getUserType(), serverToken) ;

                if (loginJsonResponse != null && !TextUtils.isEmpty(loginJsonResponse) && mMapper != null ) {

                    serviceServerResponseV3 = mMapper.readValue(
                            loginJsonResponse,
                            new TypeReference<ClubServerResponse>() {
                            });

                    // Only the failure case is checked, so a successful response is returned with
                    // whatever data it carries, including none.
                    if (!serviceServerResponseV3.status) {

                        throw new ServerDataException(serverErrorResponse + " " + serviceServerResponseV3.message);
                    }
                }
                else {
                    serviceServerResponseV3 = null ;
                }
            }
            catch (JsonProcessingException jpe)
            {
                Log.d("json_Error", jpe.toString());

                serviceServerResponseV3 = null ;
            }
            catch (IOException cce ) {
                throw cce ;
            }
            catch( ServerDataException sde )
            {
                throw sde ;
            }
            catch( Exception e )
            {
                throw new TimeOutException() ;
            }

            return serviceServerResponseV3 ;
        }
        else
            return null;

    }

    /**
     * Follows the same rules as cancelGuestInvitation: the caller supplies the action, a false
     * status throws, and an empty or unparsable body yields null.
     */
    public ClubServerResponse cancelAutorization(Activity activity, String authoId, String subModuleId, String serverAction) throws IOException, ServerDataException, TimeOutException
    {

        if ( activity != null ) {


            ClubContext clubContext = ((ClubApplication)activity.getApplication()).getContext();

            ClubServerResponse serviceServerResponseV3;

            try {
                String serverToken = TokenHelper.getToken(this);

                String loginJsonResponse = proxy.cancelAutorizationAction( serverAction, clubContext.getCurrentIdClub(), authoId, subModuleId, "37", serverDeviceValue, clubContext.getUserType(), serverToken) ;

                if (loginJsonResponse != null && !TextUtils.isEmpty(loginJsonResponse) && mMapper != null ) {

                    serviceServerResponseV3 = mMapper.readValue(
                            loginJsonResponse,
                            new TypeReference<ClubServerResponse>() {
                            });

                    if (!serviceServerResponseV3.status) {

                        throw new ServerDataException(serverErrorResponse + " " + serviceServerResponseV3.message);
                    }
                }
                else {
                    serviceServerResponseV3 = null ;
                }
            }
            catch (JsonProcessingException jpe)
            {
                Log.d("json_Error", jpe.toString());

                serviceServerResponseV3 = null ;
            }
            catch (IOException cce ) {
                throw cce ;
            }
            catch( ServerDataException sde )
            {
                throw sde ;
            }
            catch( Exception e )
            {
                throw new TimeOutException() ;
            }

            return serviceServerResponseV3 ;
        }
        else
            return null;

    }

    /**
     * Lists the services of a section for the current user key. A null activity, an empty body or
     * bad JSON gives null.
     */
    public List<ClubResService> getServices( Activity activity, String idSection ) throws IOException, ServerDataException, TimeOutException {

        if ( activity != null ) {


            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();


            List<ClubResService> resp;

            try {
                String serverToken = TokenHelper.getToken(this);

                String loginJsonResponse = proxy.getServerMemberUserAction( serverActionServices, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idSection, "37", serverDeviceValue, clubContext.getUserType(), serverToken) ;

                if (loginJsonResponse != null && !TextUtils.isEmpty(loginJsonResponse) && mMapper != null ) {

                    ClubServerResponse<List<ClubResService>> serviceServerResponseV3 = mMapper.readValue(
                            loginJsonResponse,
                            new TypeReference<ClubServerResponse<List<ClubResService>>>() {
                            });

                    if (serviceServerResponseV3.status) {
                        resp = serviceServerResponseV3.data;
                    } else {

                        throw new ServerDataException(serverErrorResponse + " " + serviceServerResponseV3.message);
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
            catch (IOException cce ) {
                throw cce ;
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
     * The section picks one of three action pairs, each with a member and an employee variant.
     * userId is sent unchanged, without placeholder mapping.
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

                String loginJsonResponse = proxy.getServerMemberUserSubModuleAction(action, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), idSection, userId, "37", serverDeviceValue, clubContext.getUserType(), serverToken) ;

                if (loginJsonResponse != null && !TextUtils.isEmpty(loginJsonResponse) && mMapper != null ) {

                    ClubServerResponse<List<ClubFile>> serviceServerResponseV3 = mMapper.readValue(
                            loginJsonResponse,
                            new TypeReference<ClubServerResponse<List<ClubFile>>>() {
                            });

                    if (serviceServerResponseV3.status) {
                        resp = serviceServerResponseV3.data;
                    } else {

                        throw new ServerDataException(serverErrorResponse + " " + serviceServerResponseV3.message);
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
            catch (IOException cce ) {
                throw cce ;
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
     * Lists the elements for a service type. Only the club and the service type identify the
     * request.
     */
    public List<ClubResElement> getElements( Activity activity, String serviceType ) throws IOException, ServerDataException, TimeOutException {

        if ( activity != null ) {


            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();


            List<ClubResElement> resp;

            try {
                String serverToken = TokenHelper.getToken(this);

                String loginJsonResponse = proxy.getServerServiceAction( serverActionElementsService, clubContext.getCurrentIdClub(), serviceType, "37", serverDeviceValue, clubContext.getUserType(), serverToken) ;

                if (loginJsonResponse != null && !TextUtils.isEmpty(loginJsonResponse) && mMapper != null ) {

                    ClubServerResponse<List<ClubResElement>> elementsServerResponseV3 = mMapper.readValue(
                            loginJsonResponse,
                            new TypeReference<ClubServerResponse<List<ClubResElement>>>() {
                            });

                    if (elementsServerResponseV3.status) {
                        resp = elementsServerResponseV3.data;
                    } else {

                        throw new ServerDataException(serverErrorResponse + " " + elementsServerResponseV3.message);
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
            catch (IOException cce ) {
                throw cce ;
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
     * Unlike the other queries, this returns the whole response wrapper, so the caller also gets
     * the status and message. It returns null when gContext is unset, the body is empty or the
     * JSON cannot be parsed.
     */
    public ClubServerResponse<List<ClubResService>> getDates(String serviceType, String idSection, String userId, String idService) throws IOException, ServerDataException, TimeOutException {

        if (gContext != null ) {

            ClubContext clubContext = ((ClubApplication) gContext.getApplicationContext()).getContext();

            ClubServerResponse<List<ClubResService>> resp;

            try {
                String serverToken = TokenHelper.getToken(this);

                String loginJsonResponse = proxy.getServerDateServiceAction( serverActionDatesService , idSection, clubContext.getCurrentIdClub(), serviceType, userId, "37", serverDeviceValue, clubContext.getUserType(), serverToken, clubContext.getKeyParamWSUserId(), idService) ;

                if (loginJsonResponse != null && !TextUtils.isEmpty(loginJsonResponse) && mMapper != null ) {

                    ClubServerResponse<List<ClubResService>> serviceTypeServerResponseV3 = mMapper.readValue(
                            loginJsonResponse,
                            new TypeReference<ClubServerResponse<List<ClubResService>>>() {
                            });

                    if (serviceTypeServerResponseV3.status) {

                        // The same rule applies here: a successful status without data raises
                        // ServerDataException, so a returned wrapper always has non-null data.
                        if( serviceTypeServerResponseV3.data == null ) {
                            throw new ServerDataException(serverErrorResponse + " " + serviceTypeServerResponseV3.message);
                        }
                        else {
                            resp = serviceTypeServerResponseV3  ;
                        }
                    } else
                        throw new ServerDataException(serverErrorResponse + " " + serviceTypeServerResponseV3.message) ;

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
            catch (IOException cce ) {
                throw cce ;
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
     * Asks for turns of an element between two dates and unwraps the nested response down to one
     * date list. The date strings are passed to the proxy exactly as given.
     */
    public List<ClubResDateElement> getElementsDate( Activity activity, String serviceType, String idElement, int dateType, String dateInitString, String dateEndString, String idService ) throws IOException, ServerDataException, TimeOutException {

        if ( activity != null ) {


            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();


            List<ClubResDateElement> retElement;

            try {
                String serverToken = TokenHelper.getToken(this);

                // dateType is sent as its decimal text, so for example 2 becomes "2".
                String loginJsonResponse = proxy.getServerServiceDateTurnsAction( serverActionElementsDateService, clubContext.getCurrentIdClub(), serviceType, idElement, "" + dateType, dateInitString, dateEndString, clubContext.getKeyParamWSUserId(), idService, "37", serverDeviceValue, clubContext.getUserType(), serverToken) ;

                if (loginJsonResponse != null && !TextUtils.isEmpty(loginJsonResponse) && mMapper != null ) {

                    ClubServerResponse<List<ClubResService>> serviceServerResponse = mMapper.readValue(
                            loginJsonResponse,
                            new TypeReference<ClubServerResponse<List<ClubResService>>>() {
                            });

                    if (serviceServerResponse.status) {

                        // data.get(0) on a null or empty data list throws inside the try, so the
                        // caller sees TimeOutException, not ServerDataException. Only a null first
                        // element gives ServerDataException.
                        if( serviceServerResponse.data.get(0) == null ) {
                            throw new ServerDataException(serverErrorResponse + " " + serviceServerResponse.message);
                        }
                        else {
                            // Only the first date list of the first service is returned. Any
                            // further services or date lists in the response are dropped, and an
                            // empty dateElements list ends as TimeOutException.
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
            catch (IOException cce ) {
                throw cce ;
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
     * Lists golf courses for an element on a date. A true status returns data as sent, which may
     * be null.
     */
    public List<ClubGolfCourseResElement> getGolfCourses( Activity activity, String idElement, String dateString ) throws IOException, ServerDataException, TimeOutException {

        if ( activity != null ) {


            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();


            List<ClubGolfCourseResElement> retElement;

            try {
                String serverToken = TokenHelper.getToken(this);

                String loginJsonResponse = proxy.getServerServiceDateAction( serverActionGolfCourses, clubContext.getCurrentIdClub(), idElement, dateString, "37", serverDeviceValue, clubContext.getUserType(), serverToken) ;

                if (loginJsonResponse != null && !TextUtils.isEmpty(loginJsonResponse) && mMapper != null ) {

                    ClubServerResponse<List<ClubGolfCourseResElement>> serviceServerResponse = mMapper.readValue(
                            loginJsonResponse,
                            new TypeReference<ClubServerResponse<List<ClubGolfCourseResElement>>>() {
                            });

                    if (serviceServerResponse.status) {
                        // Returns straight from the try on success, so retElement is only assigned
                        // on the null paths.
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
            catch (IOException cce ) {
                throw cce ;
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
     * Asks for the hours of an element on a date. The response is unwrapped to the hour list of
     * its first entry.
     */
    public List<ClubResHour> getHoursElementService( Activity activity, String serviceType, String idElement, String dateString, String idService  ) throws IOException, ServerDataException, TimeOutException {

        if ( activity != null ) {


            ClubContext clubContext = ((ClubApplication) activity.getApplication()).getContext();


            List<ClubResHour> retElement;

            try {
                String serverToken = TokenHelper.getToken(this);

                String loginJsonResponse = proxy.getHourElementAction( serverActionHoursElementService, clubContext.getCurrentIdClub(), serviceType, idElement, dateString, "37", serverDeviceValue, clubContext.getUserType(), serverToken, clubContext.getKeyParamWSUserId(), idService) ;

                if (loginJsonResponse != null && !TextUtils.isEmpty(loginJsonResponse) && mMapper != null ) {

                    ClubServerResponse<List<ClubResHourResponse>> eventsServerResponseV3 = mMapper.readValue(
                            loginJsonResponse,
                            new TypeReference<ClubServerResponse<List<ClubResHourResponse>>>() {
                            });

                    if (eventsServerResponseV3.status) {

                        // A true status with no data is treated as a server error, not as an empty
                        // result.
                        if( eventsServerResponseV3.data == null ) {
                            throw new ServerDataException(serverErrorResponse + " " + eventsServerResponseV3.message);
                        }
                        else {
                            // Only the hour list of the first response entry is returned. An empty
                            // data list throws here and is reported as TimeOutException.
                            retElement = eventsServerResponseV3.data.get(0).response  ;
                        }
                    } else
                        throw new ServerDataException(serverErrorResponse + " " + eventsServerResponseV3.message) ;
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
            catch (IOException cce ) {
                throw cce ;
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

}
