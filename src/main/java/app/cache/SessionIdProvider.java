/*
 * Holds the IM session values as static volatile fields, so a value one thread writes is seen by
 * any thread that reads it afterwards. No lock is taken.
 */
package app.cache;

/**
 * The IM session of the current user: the session id the login returns, and the user's id, name,
 * token and credential. Empty (id 0) while nobody is logged in to IM.
 */
public final class SessionIdProvider {
    private static volatile String sessionId;
    private static volatile long userId;
    private static volatile String userName;
    private static volatile String token;
    private static volatile String credential;

    private SessionIdProvider() {
    }

    public static String getSessionId() {
        return sessionId;
    }

    /**
     * Replaces any earlier id; a null clears it.
     */
    public static void saveSessionId(String id) {
        sessionId = id;
    }

    public static long getUserId() {
        return userId;
    }

    /**
     * Returns the same value as getUserId, under a second name.
     */
    public static long getUid() {
        return userId;
    }

    public static String getUserName() {
        return userName;
    }

    /**
     * Returns the same value as getUserName.
     */
    public static String getUsername() {
        return userName;
    }

    public static String getToken() {
        return token;
    }

    public static String getCredential() {
        return credential;
    }

    /**
     * Overwrites the stored credential; a null is stored as given.
     */
    public static void setCredential(String value) {
        credential = value;
    }
}
