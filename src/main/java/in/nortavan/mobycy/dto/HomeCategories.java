/*
 * Groups two lists of Category for a home screen: hyperlocal categories and feature categories.
 * Either list may be null, in which case it is left out of the JSON.
 */
package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class HomeCategories implements Serializable {

    /**
     * The getters hand back the stored list itself, so any change a caller makes to the returned
     * list also changes this object.
     */
    private List<Category> hyperlocalCategories;
    private List<Category> featuresCategories;

    public List<Category> getHyperlocalCategories() {
        return hyperlocalCategories;
    }

    public void setHyperlocalCategories(List<Category> hyperlocalCategories) {
        this.hyperlocalCategories = hyperlocalCategories;
    }

    public List<Category> getFeaturesCategories() {
        return featuresCategories;
    }

    public void setFeaturesCategories(List<Category> featuresCategories) {
        this.featuresCategories = featuresCategories;
    }
}
