/*
 * Carries the club and member identifiers as strings; other JSON properties are ignored.
 */
package clubs.zerotwo.com.miclubapp.wrappers;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubMember {

    public String idClub;
    public String idMember;
}
