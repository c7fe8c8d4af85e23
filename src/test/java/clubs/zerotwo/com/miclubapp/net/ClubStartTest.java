package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import clubs.zerotwo.com.miclubapp.wrappers.ClubInformation;

import java.util.Map;

import org.junit.Test;

/** J1-J3: the app starts the client, which fetches a token and the club's start-up data. */
public class ClubStartTest extends ClubTestBase {

    @Test
    public void startsAndLoadsTheClub() throws Exception {
        reply(ok("[{\"splashes\":[\"a.png\",\"b.png\"],\"geoInfo\":{\"lat\":4.6},\"appDrawerModules\":[1,2],"
                + "\"appCenterModules\":[3,4],\"clubName\":\"Club Uno\"}]"));

        ClubInformation info = client.getSystemParameters(activity, null);

        assertNotNull(info);
        assertEquals(2, info.splashes.size());
        assertEquals(2, info.appCenterModules.size());
        Map<String, String> token = null;
        Map<String, String> request = jobRequest("splash");
        assertEquals(null, request.get("IDSocio"));
    }
}
