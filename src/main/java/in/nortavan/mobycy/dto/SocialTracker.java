/*
 * Records a social-media share tied to a ride and a user, holding either post text or a post image
 * id. Each constructor stamps createdTime with the current epoch milliseconds. The setters let
 * later code fill code and postUrl or overwrite any field.
 */
package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)

public class SocialTracker implements Serializable {
    private Long userId;
    private long rideId;
    private int code;
    private int socialMedia;
    private Long postImageId;
    private String postText;
    private String postUrl;
    private long createdTime;

    /**
     * Text variant: postImageId stays null, so NON_NULL drops it on serialization. Both
     * constructors take four parameters that differ only in the first type, so a literal null
     * first argument does not compile without a cast.
     */
    public SocialTracker(String postText, long rideId, Long userId, int socialNetworkType) {
        this.userId = userId;
        this.rideId = rideId;
        this.postText = postText;
        this.socialMedia = socialNetworkType;
        this.createdTime = System.currentTimeMillis();
    }
    /**
     * Image variant: postText stays null and is omitted from JSON output. postUrl and code stay
     * unset until their setters run.
     */
    public SocialTracker(Long postImageId, long rideId, Long userId, int socialNetworkType) {
        this.userId = userId;
        this.rideId = rideId;
        this.postImageId = postImageId;
        this.socialMedia = socialNetworkType;
        this.createdTime = System.currentTimeMillis();
    }    
    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public long getRideId() {
        return rideId;
    }

    public void setRideId(long rideId) {
        this.rideId = rideId;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getSocialMedia() {
        return socialMedia;
    }

    public void setSocialMedia(int socialMedia) {
        this.socialMedia = socialMedia;
    }

    public Long getPostImageId() {
        return postImageId;
    }

    public void setPostImageId(Long postImageId) {
        this.postImageId = postImageId;
    }

    public String getPostText() {
		return postText;
	}

	public void setPostText(String postText) {
		this.postText = postText;
	}

	public String getPostUrl() {
        return postUrl;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }
}
