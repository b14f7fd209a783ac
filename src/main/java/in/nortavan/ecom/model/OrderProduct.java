/*
 * Read-only line of a placed order, built only by JSON mapping. It has getters but no setters and
 * no constructor beyond the default, and Jackson ignores unknown keys.
 */
package in.nortavan.ecom.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * One product line of a placed order.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class OrderProduct {

    private String brand;
    private String title;
    private String variant;
    private int qty;
    private double finalAmount;
    /**
     * File id of the thumbnail. The cart loads such ids by appending them to Constants.FILE_URL.
     */
    private long thumbnailImg;

    public String getBrand() {
        return brand;
    }

    public String getTitle() {
        return title;
    }

    public String getVariant() {
        return variant;
    }

    public int getQty() {
        return qty;
    }

    public double getFinalAmount() {
        return finalAmount;
    }

    public long getThumbnailImg() {
        return thumbnailImg;
    }
}
