/*
 * Stand-in for ShareSDK (cn.sharesdk), which no registry serves: what a platform knows of the
 * signed-in account.
 */
package cn.sharesdk.framework;

public class PlatformDb {

    private final String userId;

    PlatformDb(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
