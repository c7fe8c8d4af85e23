/*
 * Parses a students array into SchoolStudent objects; the field stays null if the array is absent.
 */
package clubs.zerotwo.com.miclubapp.wrappers.permissions;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SchoolStudentResponse {

    public List<SchoolStudent> students;
}
