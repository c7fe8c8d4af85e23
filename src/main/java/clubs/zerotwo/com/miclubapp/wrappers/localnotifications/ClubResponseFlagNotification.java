/*
 * Holds the flag notifications under respNot, which stays null when that property is absent.
 */
package clubs.zerotwo.com.miclubapp.wrappers.localnotifications;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubResponseFlagNotification {

    public List<ClubFlagLocalNotification> respNot;
}
