/*
 * Parses four JSON properties into untyped values, lists or a single object; Jackson ignores any
 * other property.
 */
package clubs.zerotwo.com.miclubapp.wrappers;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubInformation {

    public List<Object> splashes;
    public Object geoInfo;
    public List<Object> appDrawerModules;
    public List<Object> appCenterModules;
}
