/*
 * A named support option with its list of child entries. Unlike a getter-only holder, it has
 * setters, so code can fill one in as well as read one from JSON.
 */
package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SupportOption implements Serializable {
    private String name;
    /**
     * Null when the JSON lacks it, and because of NON_NULL it is then left out when written.
     */
    private List<String> childList;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public List<String> getChildList() { return childList; }
    public void setChildList(List<String> childList) { this.childList = childList; }
}
