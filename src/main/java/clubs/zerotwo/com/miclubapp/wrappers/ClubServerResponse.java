/*
 * Wraps a server reply as a success flag, a message, and a payload of type T.
 */
package clubs.zerotwo.com.miclubapp.wrappers;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubServerResponse<T> {

    public boolean status;
    public String message;
    public T data;
}
