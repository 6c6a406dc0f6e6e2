/*
 * Plain mutable record of one comment: author name, creation time, body text and an integer rate.
 * It can be built empty and filled through the setters, or filled all at once by the four-argument
 * constructor.
 */
package ir.qualanor.app.model;

public class Md_Comment {

    public String fullname;
    /**
     * The creation time is kept as a string and is never parsed here.
     */
    public String created_at;
    public String body;
    public int rate;

    public Md_Comment() {
    }

    public String getBody() {
        return body;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getFullname() {
        return fullname;
    }

    public int getRate() {
        return rate;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public Md_Comment(String fullname, String created_at, String body, int rate) {
        this.fullname = fullname;
        this.created_at = created_at;
        this.body = body;
        this.rate = rate;
    }
}
