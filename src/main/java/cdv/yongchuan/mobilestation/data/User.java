/*
 * uid is what every member-only request sends as its uid field.
 */
package cdv.yongchuan.mobilestation.data;

/**
 * The logged-in member.
 */
public class User {
    public String uid;

    public String getUid() {
        return uid;
    }
}
