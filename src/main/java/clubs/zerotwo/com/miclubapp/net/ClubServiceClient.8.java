package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access.ClubAccessResponse;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.ClubToken;
import clubs.zerotwo.com.miclubapp.wrappers.benefits.Benefit;
import clubs.zerotwo.com.miclubapp.wrappers.benefits.BenefitCategory;
import clubs.zerotwo.com.miclubapp.wrappers.classifieds.ClassifiedConfig;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubField;
import clubs.zerotwo.com.miclubapp.wrappers.mail.ClubMailConfig;
import clubs.zerotwo.com.miclubapp.wrappers.mail.ClubMailType;
import clubs.zerotwo.com.miclubapp.wrappers.missingobj.MissingObj;
import clubs.zerotwo.com.miclubapp.wrappers.missingobj.MissingObjCategory;
import clubs.zerotwo.com.miclubapp.wrappers.missingobj.MissingObjConfig;
import clubs.zerotwo.com.miclubapp.wrappers.news.ClubNewsConfig;
import clubs.zerotwo.com.miclubapp.wrappers.poll.ClubPollResponse;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * Client for the club web service. Each method fetches a token, calls one proxy action with the
 * club id, the fixed literal, the device value and the user type, and then unwraps a
 * ClubServerResponse envelope. A false status always becomes ServerDataException.
 */
public class ClubServiceClient {

    // region Variables

    // tag para generar el token.
    String userToken;
    String pwdToken;
    String actionGetToken;
    String serverDevice;
    String serverDeviceValue;
    String serverTypeApp;
    String serverAppVersion;

    // endregion

    // region ClubApi
    private ObjectMapper mMapper;
    /**
     * Every request in this class goes through proxy. Responses are parsed with mMapper.
     */
    ClubServiceRestPort proxy;
    // endregion ClubApi

    // region Exceptions

    public class TimeOutException extends Exception {
        public TimeOutException() {
        }
    }

    public class ServerDataException extends Exception {
        public ServerDataException(String error) {
            super(error);
        }
    }

    // endregion

    // para la peticiones get sin JSON.
    String serverActionCategoryMissing;
    String serverActionMissingObj;
    String serverActionMissingUserObj;
    String serverActionGetNewsConfig;
    String serverActionSearchTag;
    String serverMissingObjConfig;
    String serverClassifiedConfig;
    String serverActionBenefits;
    String serverActionCategoryBenefits;
    String serverGetContractorDynamic;
    String serverGetGuestDynamic;
    String serverGetMailConfig;
    String serverGetMailTypes;

    /**
     * Returns null when activity is null, the body is blank, mMapper is null, or the body is not
     * valid JSON. A false status throws ServerDataException with the server message. Null data is
     * returned as null.
     */
    public List<ClubMailType> getMailTypes(Activity activity) throws IOException, ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {
        if (activity != null) {
            // This cast sits outside the try block. If getApplication() is not a ClubApplication,
            // the ClassCastException reaches the caller as it is, not as TimeOutException.
            ClubContext club = ((ClubApplication) activity.getApplication()).getContext();

            try {


                // A fresh token is requested before every call. Anything the lookup throws goes
                // through the same catch blocks as the request itself.
                String header = TokenHelper.getToken(this);

                List<ClubMailType> mailTypesList = null;
                String responseString = proxy.getServerAction(serverGetMailTypes, club.getCurrentIdClub(), "37", serverDeviceValue, club.getUserType(), header);

                // If mMapper is null, the body is never parsed and the method returns null instead
                // of throwing.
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
     * The action name comes from the caller instead of a field, unlike the other member-user
     * calls.
     */
    public List<ClubPollResponse> getPollsUser(Activity activity, String urlParcialTag, String actionTag) throws IOException, ClubServiceClient.TimeOutException, ClubServiceClient.ServerDataException {
        if (activity != null) {
            ClubContext club = ((ClubApplication) activity.getApplication()).getContext();

            try {

                String header = TokenHelper.getToken(this);

                List<ClubPollResponse> pollResponse = null;
                String responseString = proxy.getServerMemberUserAction(actionTag, club.getCurrentIdClub(), club.getKeyParamWSUserId(),urlParcialTag,"37", serverDeviceValue, club.getUserType(), header);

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

        try {
            ClubToken clubToken = null;
            // LinkedMultiValueMap keeps the fields in the order they are added below.
            MultiValueMap<String, Object> formData = new LinkedMultiValueMap<String, Object>();

            formData.add("Usuario", userToken);
            formData.add("Clave", pwdToken);
            formData.add("action", actionGetToken);
            formData.add("IDClub", club.getCurrentIdClub());
            // The literal sent under the serverAppVersion key is the same one each method below
            // passes to the proxy by position. Changing it in one place alone sends differing
            // values.
            formData.add(serverAppVersion, "37");
            formData.add(serverDevice, serverDeviceValue);
            formData.add(serverTypeApp, club.getUserType());
            String responseString = proxy.setServerPost(formData);
            if (null != responseString && !TextUtils.isEmpty(responseString) && null != mMapper) {

                final ClubServerResponse<List<ClubToken>> response;

                response = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<List<ClubToken>>>() {
                });

                // A false status, null data or a null first entry all raise the fixed message
                // "Unathorized" instead of the server's own message.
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
        if (activity != null) {
            ClubContext club = ((ClubApplication) activity.getApplication()).getContext();

            try {


                String header = TokenHelper.getToken(this);

                ClubMailConfig mailConfig = null;
                String responseString = proxy.getServerAction(serverGetMailConfig, club.getCurrentIdClub(), "37", serverDeviceValue, club.getUserType(), header);

                if (null != responseString && !TextUtils.isEmpty(responseString) && null != mMapper) {


                    final ClubServerResponse<List<ClubMailConfig>> response;

                    response = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<List<ClubMailConfig>>>() {
                    });

                    // A null or empty list is treated as a server error here, unlike
                    // getClasifiedConfiguration, which returns null for it.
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
        if (activity != null) {
            ClubContext club = ((ClubApplication) activity.getApplication()).getContext();

            try {

                String header = TokenHelper.getToken(this);

                String responseString = proxy.getServerMemberUserAction(serverActionGetNewsConfig, club.getCurrentIdClub(), club.getKeyParamWSUserId(), urlParcialTag,"37", serverDeviceValue, club.getUserType(), header);

                if (null != responseString && !TextUtils.isEmpty(responseString) && null != mMapper) {

                    final ClubServerResponse<List<ClubNewsConfig>> response;

                    response = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<List<ClubNewsConfig>>>() {
                    });

                    // A null or empty list throws ServerDataException, so the get(0) below always
                    // has an element.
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
        if (activity != null) {
            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();

            try {

                String header = TokenHelper.getToken(this);

                List<ClassifiedConfig> classifiedConfig = null;

                String responseString = proxy.getServerMemberUserAction(serverClassifiedConfig, context.getCurrentIdClub(), context.getKeyParamWSUserId(), urlParcialTag,"37", serverDeviceValue, context.getUserType(), header);

                if (null != responseString && !TextUtils.isEmpty(responseString) && null != mMapper) {

                    final ClubServerResponse<List<ClassifiedConfig>> response;

                    response = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<List<ClassifiedConfig>>>() {
                    });

                    if (!response.status) {
                        throw new ServerDataException(response.message);
                    }

                    // Only a non-empty list is indexed. Otherwise the method reaches the return
                    // null below.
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
        if (activity != null) {
            ClubContext club = ((ClubApplication) activity.getApplication()).getContext();

            try {

                String header = TokenHelper.getToken(this);
                ClubAccessResponse response = null;
                String responseString = proxy.getServerQueryActionUser(serverActionSearchTag, club.getCurrentIdClub(), contractorId, guestTagCode, "37", serverDeviceValue, club.getUserType(), header);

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
        if (activity != null) {
            ClubContext club = ((ClubApplication) activity.getApplication()).getContext();

            try {

                String header = TokenHelper.getToken(this);
                List<ClubField> clubFields = null;

                String responseString = proxy.getServerAction(serverGetGuestDynamic, club.getCurrentIdClub(), "37", serverDeviceValue, club.getUserType(), header);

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
     * Same flow as getGuestDynamicFields, using the contractor action.
     */
    public List<ClubField> getContractorDynamicFields(Activity activity) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext club = ((ClubApplication) activity.getApplication()).getContext();

            try {

                String header = TokenHelper.getToken(this);

                List<ClubField> clubFields = null;

                String responseString = proxy.getServerAction(serverGetContractorDynamic, club.getCurrentIdClub(), "37", serverDeviceValue, club.getUserType(), header);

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
        if (activity != null) {
            ClubContext club = ((ClubApplication) activity.getApplication()).getContext();

            try {

                String header = TokenHelper.getToken(this);

                List<BenefitCategory> response = null;
                String responseString = proxy.getServerMemberUserAction(serverActionCategoryBenefits, club.getCurrentIdClub(), club.getKeyParamWSUserId(), urlParcialTag,"37", serverDeviceValue, club.getUserType(), header);

                if (null != responseString && !TextUtils.isEmpty(responseString) && null != mMapper) {


                    final ClubServerResponse<List<BenefitCategory>> serverResponse;

                    serverResponse = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<List<BenefitCategory>>>() {
                    });

                    if (!serverResponse.status) {
                        throw new ServerDataException(serverResponse.message);
                    }

                    // This check is separate from the status check above, so a true status with no
                    // data still throws, with whatever message the server sent.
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

    public List<Benefit> getBenefits(Activity activity, String idBenefit, String parentCat, String name, String urlParcialTag) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext club = ((ClubApplication) activity.getApplication()).getContext();

            try {

                String header = TokenHelper.getToken(this);

                List<Benefit> response = null;
                // The proxy takes the parent category before the benefit id, which is the reverse
                // of this method's own parameter order.
                String responseString = proxy.getBenefit(serverActionBenefits, club.getCurrentIdClub(), parentCat, idBenefit, name, club.getKeyParamWSUserId(), urlParcialTag, "37", serverDeviceValue, club.getUserType(), header);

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
        if (activity != null) {
            ClubContext club = ((ClubApplication) activity.getApplication()).getContext();

            try {

                String header = TokenHelper.getToken(this);

                List<MissingObjConfig> missingdObjConfig = null;
                String responseString = proxy.getServerMemberUserAction(serverMissingObjConfig, club.getCurrentIdClub(), club.getKeyParamWSUserId(), urlParcialTag,"37", serverDeviceValue, club.getUserType(), header);

                if (null != responseString && !TextUtils.isEmpty(responseString) && null != mMapper) {


                    final ClubServerResponse<List<MissingObjConfig>> response;

                    response = mMapper.readValue(responseString, new TypeReference<ClubServerResponse<List<MissingObjConfig>>>() {
                    });

                    if (!response.status) {
                        throw new ServerDataException(response.message);
                    }

                    // An empty list is not an error here. Control goes on to the return null
                    // below.
                    if (response.data != null && response.data.size() > 0) {

                        missingdObjConfig = response.data;
                        return missingdObjConfig.get(0);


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
        if (activity != null) {
            ClubContext club = ((ClubApplication) activity.getApplication()).getContext();

            try {

                String header = TokenHelper.getToken(this);

                List<MissingObjCategory> response = null;
                String responseString = proxy.getServerMemberUserAction(serverActionCategoryMissing, club.getCurrentIdClub(), club.getKeyParamWSUserId(), urlParcialTag,"37", serverDeviceValue, club.getUserType(), header);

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
     * Filters by object id, category and name through the member-user parameters. Null data
     * throws, and an empty result is returned as an empty list.
     */
    public List<MissingObj> getMissingObj(Activity activity, String idObj, String idCat, String name, String urlParcialTag) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext club = ((ClubApplication) activity.getApplication()).getContext();

            try {

                String header = TokenHelper.getToken(this);

                List<MissingObj> response = null;
                // As in getBenefits, the category id goes before the object id, the reverse of
                // this method's parameter order.
                String responseString = proxy.getMissingObj(serverActionMissingObj, club.getCurrentIdClub(), idCat, idObj, name, club.getKeyParamWSUserId(), urlParcialTag,"37", serverDeviceValue, club.getUserType(), header);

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
     * Lists the current user's own missing-object requests. Null data throws; an empty list is
     * returned as it is.
     */
    public List<MissingObj> getMemberMissingRequests(Activity activity, String urlParcialTag) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext club = ((ClubApplication) activity.getApplication()).getContext();

            try {


                String header = TokenHelper.getToken(this);
                List<MissingObj> response = null;
                String responseString = proxy.getServerMemberUserAction(serverActionMissingUserObj, club.getCurrentIdClub(), club.getKeyParamWSUserId(), urlParcialTag,"37", serverDeviceValue, club.getUserType(), header);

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

}
