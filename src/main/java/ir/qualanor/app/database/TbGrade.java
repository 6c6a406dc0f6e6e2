/*
 * Stores a grade record through Sugar ORM as an id and a title. The empty constructor serves
 * loading, and the two-argument constructor serves creating new grades.
 */
package ir.qualanor.app.database;

import com.orm.SugarRecord;

public class TbGrade extends SugarRecord<TbGrade> {
    /**
     * Kept apart from the record id that SugarRecord manages.
     */
    public int mId;
    public String title;

    public TbGrade() {
    }

    public String getTitle() {
        return title;
    }

    public int getmId() {
        return mId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }

    public TbGrade(int mId, String title) {
        this.mId = mId;
        this.title = title;
    }
}
