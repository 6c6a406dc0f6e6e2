/*
 * Stores a category record through Sugar ORM with its own id, title, parent id and photo. mId is a
 * separate field from the record id that SugarRecord manages, so lookups by category id must query
 * this field.
 */
package ir.qualanor.app.database;

import com.orm.SugarRecord;

public class TbCategory extends SugarRecord<TbCategory> {

    public int mId;
    public String mTitle;
    public int mParent;
    /**
     * Defaults to an empty string, so a category built with the no-argument constructor has a
     * non-null photo.
     */
    public String mPhoto = "";

    /**
     * Sugar ORM needs a no-argument constructor to create instances when it loads records.
     */
    public TbCategory() {
    }

    public int getmId() {
        return mId;
    }

    public int getmParent() {
        return mParent;
    }

    public String getmPhoto() {
        return mPhoto;
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }

    public void setmParent(int mParent) {
        this.mParent = mParent;
    }

    public void setmPhoto(String mPhoto) {
        this.mPhoto = mPhoto;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public TbCategory(int mId, String mTitle, int mParent, String mPhoto) {
        this.mId = mId;
        this.mTitle = mTitle;
        this.mParent = mParent;
        this.mPhoto = mPhoto;
    }
}
