/*
 * Models a selectable category for display, with a name, image references and flags, and defines
 * the numeric id and type constants that go with its fields. Ids 1 to 8 are split between
 * hyperlocal and feature categories without overlap, while -1 and 0 sit outside both groups.
 * Primitive fields mean absent JSON keys read as 0 or false and are always written, since NON_NULL
 * skips only nulls.
 */
package in.nortavan.mobycy.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class Category implements Serializable {

    public static final long HYPERLOCAL_CATEGORY_DEFAULT = -1;
    public static final long HYPERLOCAL_CATEGORY_ALL = 0;
    public static final long HYPERLOCAL_CATEGORY_KIRANA = 1;
    public static final long HYPERLOCAL_CATEGORY_MEDICAL = 2;
    public static final long HYPERLOCAL_CATEGORY_RESTAURANT = 3;
    public static final long HYPERLOCAL_CATEGORY_SUPERMARKET = 4;
    public static final long HYPERLOCAL_CATEGORY_STATIONERY = 8;
    public static final long FEATURE_CATEGORY_HOME_DELIVERY = 5;
    public static final long FEATURE_CATEGORY_INVEST_EARN = 6;
    public static final long FEATURE_CATEGORY_ZYPP_MART = 7;
    /**
     * The type codes are int while categoryType is a long, so comparisons widen the int without
     * loss.
     */
    public static final int CATEGORY_TYPE_HYPER_LOCAL = 0;
    public static final int CATEGORY_TYPE_FEATURES = 1;


    /**
     * A categoryId missing from JSON reads as 0, which equals HYPERLOCAL_CATEGORY_ALL rather than
     * HYPERLOCAL_CATEGORY_DEFAULT.
     */
    private long categoryId;
    private String categoryName;
    private long imageId;
    private String remark;
    private long selectedImageId;
    private boolean isNew;
    private long categoryType;
    private boolean loadFromServer;

    public long getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(long categoryType) {
        this.categoryType = categoryType;
    }

    public long getImageId() {
        return imageId;
    }

    public void setImageId(long imageId) {
        this.imageId = imageId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * With Jackson's bean naming, isNew and setNew expose this flag under the JSON key "new", not
     * "isNew".
     */
    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public long getSelectedImageId() {
        return selectedImageId;
    }

    public void setSelectedImageId(long selectedImageId) {
        this.selectedImageId = selectedImageId;
    }

    public boolean isLoadFromServer() {
        return loadFromServer;
    }

    public void setLoadFromServer(boolean loadFromServer) {
        this.loadFromServer = loadFromServer;
    }
}
