/*
 * Describes one help video entry as exchanged in JSON: id, title, app type, thumbnail image URL, a
 * video code and a video URL, plus a creation time. Every field is boxed or a String, so any field
 * left unset is left out of the output. Jackson drops unknown incoming properties.
 */
package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class HelpVideos implements Serializable {

    private Long id;
    private String title;
    /**
     * Boxed, so an entry without an app type stays null rather than reading as 0.
     */
    private Integer appType;
    private String imageURL;
    /**
     * The video is described both by a code and by a URL. The two are set independently and
     * nothing here keeps them in agreement.
     */
    private String vidCode;
    private String vidURL;
    private String createdTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getAppType() {
        return appType;
    }

    public void setAppType(Integer appType) {
        this.appType = appType;
    }

    public String getVidCode() {
        return vidCode;
    }

    public void setVidCode(String vidCode) {
        this.vidCode = vidCode;
    }

    public String getVidURL() {
        return vidURL;
    }

    public void setVidURL(String vidURL) {
        this.vidURL = vidURL;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }
}
