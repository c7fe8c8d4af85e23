package clubs.zerotwo.com.miclubapp.net;
import android.content.Context;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.candidates.CandidateConfig;
import clubs.zerotwo.com.miclubapp.wrappers.candidates.ClubCandidate;
import clubs.zerotwo.com.miclubapp.wrappers.contactRegister.ClubHistoryContactRegister;
import clubs.zerotwo.com.miclubapp.wrappers.deliverymen.DeliveryMen;
import clubs.zerotwo.com.miclubapp.wrappers.diagnosic.ClubHistoryDiagnosic;
import clubs.zerotwo.com.miclubapp.wrappers.labor.ClubLaborConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.labor.ClubLaborMyPermissions;
import clubs.zerotwo.com.miclubapp.wrappers.pasalapagina.PasalapaginaInfo;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayPaGoConfig;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.services.ServiceCharacteristics;
import clubs.zerotwo.com.miclubapp.wrappers.vaccination.ClubVaccineBrand;
import clubs.zerotwo.com.miclubapp.wrappers.vaccination.ClubVaccineConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.vaccination.ClubVaccineUserInformation;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

/**
 * Client that talks to the club server and maps its JSON responses.
 */
public class ClubServiceClient {

    Context gContext;

    ClubServiceRestPort proxy;

    /**
     * The mapper is checked only after the request returns, so with a null mapper every method
     * still makes the network call and then returns null or nothing.
     */
    private ObjectMapper mMapper;


    String serverActionGetPasalapaginaInfo;
    String servergetActionServicesReservation;
    String serverActionCandidatesConfig;
    String serverActionGetCandidates;
    String serverActionGetConfigVaccine;
    String serverActionGetInfoUserVaccine;
    String serverActionGetVaccines;
    String serverActionGetEndDateLabor;
    String serverActionGetConfigLabor;
    String serverActionGetMyPermissionsLabor;
    String serverActionGetPaGoConfig;
    String serverActionGetContactsRegisterHistory;
    String serverActionGetDiagnosicHistory;

    String serverDeviceValue;
    String serverErrorResponse;
    String serverErrorData;

    /**
     * Stores the diagnosis history in the ClubContext instead of returning it. Returns quietly
     * when there is no context, the body is empty, or there is no mapper.
     */
    public void getDiagnosicHistory(String param) throws IOException, TimeOutException, ServerDataException {

        if(this.gContext == null)
            return;

        // The application context must be a ClubApplication. The cast is outside the try, so a
        // ClassCastException reaches the caller directly instead of becoming a TimeOutException.
        ClubContext context = ((ClubApplication) gContext.getApplicationContext())
                .getContext();

        try {
            // The token is fetched inside the try, so any non-IO failure here is reported as
            // TimeOutException.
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
            // The anonymous TypeReference subclass keeps the full generic type at runtime, so
            // Jackson builds ClubHistoryDiagnosic elements instead of plain maps.
            response = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubHistoryDiagnosic>>>(){});

            if(response.status){
                // Only a null list is rejected; an empty list is still written and replaces what
                // the context held.
                if(response.data==null)
                    throw new ServerDataException(serverErrorData);

                context.writeDiagnosic(response.data);
            } else{
                throw new ServerDataException(response.message);
            }

        } catch (JsonProcessingException e) {
        } catch (IOException e) {
            throw e;
        } catch(Exception e) {
            throw new TimeOutException();
        }
    }
    /**
     * Returns only the first configuration. A successful response with a null or empty list counts
     * as a data error.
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
        } catch(Exception e) {
            throw new TimeOutException();
        }
        return null;
    }
    /**
     * Unlike the other methods, this one ignores response.status. Any non-empty list gives its
     * first element, even when the server reports failure.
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

            // A missing or empty list falls through to the final return null.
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
     * A null data list is an error, but an empty list is returned as it is, so callers can get
     * zero characteristics without an exception.
     */
    public List<ServiceCharacteristics> getCharacteristicsServiceReservation(String idService, String dateParam, String hourParam, String start) throws IOException, TimeOutException, ServerDataException {
        if(this.gContext == null)
            return null;

        ClubContext context = ((ClubApplication) gContext.getApplicationContext())
                .getContext();

        try {
            String token = TokenHelper.getToken(this);

            String clubId = context.getCurrentIdClub();


            // Argument order follows getHourElementAction: token comes before the user id and
            // start, not last as in the other proxy calls.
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
                    // String concatenation turns a null message into the text "null". For example,
                    // serverErrorResponse "Error" with no server message gives "Error null".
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
     * If the request succeeds but the list is empty, this returns null rather than throwing; only
     * status false is an error.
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
     * On success, an empty list is returned as it is; only a null list throws, using the server's
     * message.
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
     * Stores the contact register history in the ClubContext. It has the same empty-list and
     * early-return rules as getDiagnosicHistory.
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
                // An empty list is still written to the context; only null is rejected.
                if(response.data==null)
                    throw new ServerDataException(serverErrorData);

                context.writeContactsRegister(response.data);
            } else{
                throw new ServerDataException(response.message);
            }

        } catch (JsonProcessingException e) {
        } catch (IOException e) {
            throw e;
        } catch(Exception e) {
            throw new TimeOutException();
        }
    }
    /**
     * Returns the first configuration entry. If the request succeeds but the list is empty, this
     * returns null.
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
     * Returns the first entry for the user. Null means no data, a missing context or mapper, or an
     * unreadable body.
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
     * An empty brand list comes back as null, not as an empty list, so callers must check for
     * null.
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
                // Failures carry serverErrorResponse before the server message, unlike the vaccine
                // configuration methods, which pass the raw message.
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
     * Returns the first labor configuration entry. If the request succeeds but the list is empty,
     * this returns null.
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
     * The data field here is a plain string, not a list, so the type reference is
     * ClubServerResponse<String>.
     */
    public String getLaborEndDate(String param, String param2, String param3) throws IOException, TimeOutException, ServerDataException {
        if(this.gContext == null)
            return null;

        ClubContext context = ((ClubApplication) gContext.getApplicationContext())
                .getContext();

        try {
            String token = TokenHelper.getToken(this);

            String clubId = context.getCurrentIdClub();

            // The three caller values go to getLaborEndDate in this order, after the user id.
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

                // If the request succeeds but data is null, this falls through to return null
                // instead of throwing.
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
     * Returns the first permissions entry. If the request succeeds but the list is empty, this
     * returns null.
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
     * An empty list comes back as null, like getVaccineBrands. Failures use the
     * serverErrorResponse prefix.
     */
    public List<DeliveryMen> getDeliveryMenList(String dateParam, String idParam, String idAction) throws IOException, TimeOutException, ServerDataException {

        if(this.gContext == null)
            return null;

        ClubContext context = ((ClubApplication) gContext.getApplicationContext())
                .getContext();

        try {
            String token = TokenHelper.getToken(this);

            String clubId = context.getCurrentIdClub();

            // getServerMemberUserActionTag takes two caller ids (idParam, idAction) after the user
            // id, instead of the single param the other member calls use.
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

    /**
     * Inner (non-static) class, so each instance is tied to a ClubServiceClient; code outside this
     * class has to create one as client.new TimeOutException(). The catch-all blocks throw it for
     * any failure that is not an IOException, so it also covers runtime errors, not just slow
     * responses.
     */
    public class TimeOutException extends Exception {}

    /**
     * Also an inner class. The message is either the server's message, serverErrorData, or
     * serverErrorResponse plus a space plus the server's message.
     */
    public class ServerDataException extends Exception {
        public ServerDataException(String msg) {
            super(msg);
        }
    }

}
