/*
 * Carries one server banner for Jackson binding: an image file id and a caption, both boxed or
 * nullable and left out of any JSON written when null.
 */
package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Banner implements Serializable {
    private Long fileId;
    private String caption;

    public Long getFileId() { return fileId; }
    public String getCaption() { return caption; }
}
