/*
 * Stores the shop's contact and delivery settings as one Sugar ORM row. Sugar maps each public
 * field to a column. The setters fill a row before it is saved, and the getters read values back
 * from a loaded row.
 */
package ir.qualanor.app.database;

import com.orm.SugarRecord;

/**
 * Sugar ORM table for the shop's settings from the cache endpoint; the app keeps them in row 1.
 */
public class TbSetting extends SugarRecord<TbSetting> {

    /**
     * Every value is a String, including free_transport and transport, so a reader that needs a
     * number must parse it.
     */
    public String tel, telegram, facebook, linkedin, instagram, mobile, email, address, website, free_transport, transport;

    /**
     * Sugar needs a no-argument constructor to build rows it reads from the table.
     */
    public TbSetting() {
    }

    public String getTel() {
        return tel;
    }

    public String getTelegram() {
        return telegram;
    }

    public String getInstagram() {
        return instagram;
    }

    public String getWebsite() {
        return website;
    }

    public String getFree_transport() {
        return free_transport;
    }

    public String getTransport() {
        return transport;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setTelegram(String telegram) {
        this.telegram = telegram;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public void setLinkedin(String linkedin) {
        this.linkedin = linkedin;
    }

    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    /**
     * Stored exactly as given; a null argument leaves the column empty for that row.
     */
    public void setFree_transport(String free_transport) {
        this.free_transport = free_transport;
    }

    public void setTransport(String transport) {
        this.transport = transport;
    }
}
