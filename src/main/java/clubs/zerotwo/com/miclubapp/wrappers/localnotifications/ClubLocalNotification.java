/*
 * Holds an int notification value that other code can only read through its getter; until set it
 * is 0.
 */
package clubs.zerotwo.com.miclubapp.wrappers.localnotifications;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubLocalNotification {

    private int notificationValue;

    public int getNotificationValue() {
        return notificationValue;
    }
}
