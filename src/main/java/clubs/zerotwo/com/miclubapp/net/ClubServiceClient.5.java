package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.advertising.ClubAdResponse;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DelDate;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DelHour;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DeliveryRestaurant;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.OrderUser;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.ProductCategory;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ClubExchange;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ClubExchangeStory;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfBrand;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfField;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfHandicapDetail;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfHandicapGame;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfUser;
import clubs.zerotwo.com.miclubapp.wrappers.permissions.SchoolStudent;
import clubs.zerotwo.com.miclubapp.wrappers.permissions.SchoolStudentResponse;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

// Request methods that call the server for fede golf fields, brands, handicaps, cards,
// games and details, delivery products, restaurants, orders, dates and hours, ads,
// exchanges and students, and parse each response into the expected type.
public class ClubServiceClient {

    ClubServiceRestPort proxy;
    String serverDeviceValue;
    String serverErrorResponse;

    //Fede Golf Actions

    String serverActionFedeField;
    String serverActionFedeBrand;
    String serverActionFedeHandicap;
    String serverActionFedegolfCardUser;
    String serverActionFedeGamesHandicap;
    String serverActionFedeDetailHandicap;

    //Server Actions
    String serverActionAds;
    String serverActionClubExchange;
    String serverActionExchangeMember;
    String serverActionSchoolStudents;

    private ObjectMapper mMapper;
    Context gContext;

    /**
     * Inner, non-static class, so each instance holds its enclosing client. Code outside this
     * class has to create one through a client instance. The message is the configured error text,
     * a space, then the server's own message.
     */
    public class ServerDataException extends Exception {
        public ServerDataException(String message) {
            super(message);
        }
    }

    /**
     * Thrown for any unexpected exception in a request, not only for timeouts, and it carries
     * neither message nor cause.
     */
    public class TimeOutException extends Exception {}

    public List<ClubFedegolfField> getFedegolfField(final Activity pActivity,String playerId) throws IOException, TimeOutException, ServerDataException {

        List<ClubFedegolfField> clubFedegolfFields = null;
        if (pActivity !=null){
            // The cast sits outside the try. An Application that is not a ClubApplication throws
            // ClassCastException straight to the caller, not wrapped in TimeOutException.
            ClubApplication clubApp = (ClubApplication) pActivity.getApplication();
            ClubContext clubContext = clubApp.getContext();

            try {
                // A token is fetched for every request. A failure here other than IOException
                // surfaces as TimeOutException.
                String serverToken = TokenHelper.getToken(this);
                // "37" is passed as a fixed literal in the same position in every request of this
                // class. Changing it in one method alone makes that request differ from all the
                // others.
                String response = proxy.getFieldFedeGolf(serverActionFedeField ,clubContext.getCurrentIdClub(),playerId,
                        "37", serverDeviceValue,clubContext.getUserType(),serverToken);

                // A null mapper or an empty body skips parsing, and the method returns null
                // without raising anything.
                if (response != null && !TextUtils.isEmpty(response) && mMapper !=null) {
                    final ClubServerResponse<List<ClubFedegolfField>> clubResponse
                            = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<ClubFedegolfField>>>() {
                            });
                    // Status is checked before data, so a false status throws even when data is
                    // present. If message is null, the word "null" is appended to the error text.
                    if (!clubResponse.status) {
                        throw new ServerDataException(serverErrorResponse + " " +clubResponse.message);
                    }
                    if(clubResponse.data!=null){
                        clubFedegolfFields = clubResponse.data;
                    }

                }
            } catch (JsonProcessingException e) {
                // JsonProcessingException extends IOException, so this catch has to stay ahead of
                // the IOException one, or the code no longer compiles. A body that fails to parse
                // is only logged, and the method returns its default as if nothing had come back.
                Log.d("json_Error",e.toString());
            } catch (IOException e) {
                // Network and other I/O failures reach the caller unchanged, unlike parse errors,
                // which are swallowed above.
                throw e;
            } catch (ServerDataException e) {
                throw e;
            }catch (Exception e) {
                // Any other exception ends up here and is reported as TimeOutException with no
                // message and no cause. This covers runtime errors from the token lookup, the
                // proxy or reading the parsed data, so the original error is lost.
                throw new TimeOutException();
            }
        }

        return clubFedegolfFields;
    }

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

    public int getHandicap(final Activity pActivity, String idUser, String field) throws IOException, TimeOutException, ServerDataException {

        // 0 is returned when the activity is null, the body is empty, data is null or parsing
        // fails. Callers cannot tell any of these from a handicap of 0.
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
                        // Unboxed only after the null check. Without it a null would throw
                        // NullPointerException and surface as TimeOutException.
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
                    if(clubResponse.data!=null){
                        // No size check guards get(0). An empty list throws
                        // IndexOutOfBoundsException, which the generic catch reports as
                        // TimeOutException. Only the first card is returned.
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
                    // Unlike getFedegolfCard, an empty list here just leaves the result null
                    // instead of reaching the generic catch.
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

    public List<ProductCategory> getProducts(String idClub, String idRestaurant) throws IOException, TimeOutException, ServerDataException {

        List<ProductCategory> productCategories = null;
        // Delivery requests take the club context from gContext instead of an Activity. When
        // gContext is null they return null without contacting the server.
        if (gContext !=null){
            ClubApplication clubApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = clubApp.getContext();

            try {
                String serverToken = TokenHelper.getToken(this);
                // Same proxy method and argument order as getDeliveryDates. Only the type the body
                // is read into differs.
                String response = proxy.getServerActionDelivery(idClub,idRestaurant,clubContext.getCurrentIdClub(),"37", serverDeviceValue,clubContext.getUserType(),serverToken);
                if (response != null && !TextUtils.isEmpty(response) && mMapper !=null) {
                    final ClubServerResponse<List<ProductCategory>> clubResponse
                            = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<ProductCategory>>>() {
                            });
                    if (!clubResponse.status) {
                        throw new ServerDataException(serverErrorResponse + " " +clubResponse.message);
                    }
                    // data is taken as is, so a true status with no data returns null, the same as
                    // an empty body.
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

    public List<DeliveryRestaurant> getRestaurantsDeliveries(String idType, String idUser) throws IOException, TimeOutException, ServerDataException {

        List<DeliveryRestaurant> restaurants = null;
        if (gContext !=null){
            ClubApplication clubApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = clubApp.getContext();

            try {
                String serverToken = TokenHelper.getToken(this);
                // idType goes where getAdsClub passes its action field, so it selects the server
                // action that runs.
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

    public List<OrderUser> getUserOrders(String idType, String idField, String idUser) throws IOException, TimeOutException, ServerDataException {

        List<OrderUser> orders = null;
        if (gContext !=null){
            ClubApplication clubApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = clubApp.getContext();

            try {
                String serverToken = TokenHelper.getToken(this);
                // Arguments follow the proxy's order, not this method's: idUser comes before the
                // club id, and idField after the key param.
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

    public List<DelHour> getDeliveryHours(String idClub, String idRestaurant, String datetimeKey) throws IOException, TimeOutException, ServerDataException {

        List<DelHour> hours = null;
        if (gContext !=null){
            ClubApplication clubApp = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = clubApp.getContext();

            try {
                String serverToken = TokenHelper.getToken(this);
                // datetimeKey is passed between idClub and idRestaurant, not in this method's
                // parameter order.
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
                    // The server answers with a list. Only the first entry is kept, and an empty
                    // or missing list returns null.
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

    public List<ClubExchange> getClubesExchanges(final Activity pActivity) throws IOException, TimeOutException, ServerDataException {

        List<ClubExchange> clubExchanges = null;
        if (pActivity !=null){
            final ClubApplication clubApp = (ClubApplication) pActivity.getApplication();
            final ClubContext clubContext = clubApp.getContext();

            try {
                String serverToken = TokenHelper.getToken(this);
                // This request sends no user id, only the current club, the fixed literal, the
                // device value, the user type and the token.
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
                    // Unlike the other requests, data here is a wrapper object, and only its
                    // students list is returned.
                    final ClubServerResponse<SchoolStudentResponse> clubResponse
                            = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<SchoolStudentResponse>>() {
                            });
                    if (!clubResponse.status) {
                        throw new ServerDataException(serverErrorResponse + " " +clubResponse.message);
                    }
                    // data is read without a null check. A true status with no data throws
                    // NullPointerException, which reaches the caller as TimeOutException.
                    students = clubResponse.data.students;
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
}
