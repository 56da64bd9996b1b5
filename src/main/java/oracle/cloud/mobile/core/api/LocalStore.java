/*
 * Persists app and user state in private SharedPreferences, either as raw strings or as JSON
 * produced by the Serializer. App-level values (jwt, retry configuration, user id) live in a file
 * named by appId. User-level values (session token, both app users, conversation, settings) live
 * in a file named by appId plus the sanitized current user id. setAppId must be called first,
 * because it fixes appId and reads the stored userId that selects the user-level file.
 */
package oracle.cloud.mobile.core.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import oracle.cloud.mobile.core.model.Conversation;
import oracle.cloud.mobile.core.model.RealtimeState;
import oracle.cloud.mobile.core.model.RetryPolicy;
import oracle.cloud.mobile.core.model.User;
import oracle.cloud.mobile.core.util.StringUtils;

public final class LocalStore {
    public interface Serializer {
        String toJson(Object object);
        <T> T fromJson(String json, Class<T> cls);
    }

    private enum Scope { AppIdLevel, UserIdLevel };

    private final Serializer jsonMapper;
    private final Context context;

    private String appId;
    /**
     * Assigned only in setAppId. A later change to the stored userId does not move user-level
     * reads and writes until setAppId runs again.
     */
    private String currentUserId;

    public LocalStore(Context context, Serializer jsonMapper) {
        this.jsonMapper = jsonMapper;
        this.context = context;
    }

    private SharedPreferences getPreferences(Scope scope) {
        String key = appId;
        // Example: appId a1 with user id u1 gives a file named a1 plus a colon and the sanitized
        // u1. With no current user id, user-level keys fall back to the plain a1 file that
        // app-level keys use.
        if (!scope.equals(Scope.AppIdLevel) && !StringUtils.isEmpty(currentUserId)) {
            key = appId + ":" + StringUtils.sanitize(currentUserId);
        }
        return context.getSharedPreferences(key, Context.MODE_PRIVATE);
    }

    private String getString(String key, Scope scope) {
        return getPreferences(scope).getString(key, null);
    }

    private void putString(String key, String value, Scope scope) {
        SharedPreferences.Editor editor = getPreferences(scope).edit();
        editor.putString(key, value);
        // apply updates the in-memory preferences at once and writes to disk asynchronously,
        // reporting no failure, so a get right afterwards already sees the value.
        editor.apply();
    }

    public RetryPolicy getRetryConfiguration() {
        String json = getString("retryConfiguration", Scope.AppIdLevel);
        // A missing key passes null json to the Serializer, so what comes back for an unset value
        // depends on that mapper.
        return jsonMapper.fromJson(json, RetryPolicy.class);
    }

    public void setJwt(String jwt) {
        putString("jwt", jwt, Scope.AppIdLevel);
    }

    public void setUserSettings(@NonNull RealtimeState userSettings) {
        putString("userSettings", jsonMapper.toJson(userSettings), Scope.UserIdLevel);
    }

    public void setAppUserLocal(User appUser) {
        putString("appUserLocal", jsonMapper.toJson(appUser), Scope.UserIdLevel);
    }

    public void setConversation(Conversation conversation) {
        putString("conversation", jsonMapper.toJson(conversation), Scope.UserIdLevel);
    }

    public void setRetryConfiguration(@NonNull RetryPolicy retryConfiguration) {
        putString("retryConfiguration", jsonMapper.toJson(retryConfiguration), Scope.AppIdLevel);
    }

    public RealtimeState getUserSettings() {
        String json = getString("userSettings", Scope.UserIdLevel);
        return jsonMapper.fromJson(json, RealtimeState.class);
    }

    public void setSessionToken(String sessionToken) {
        putString("sessionToken", sessionToken, Scope.UserIdLevel);
    }

    public void setAppUser(User appUser) {
        putString("appUser", jsonMapper.toJson(appUser), Scope.UserIdLevel);
    }

    public User getAppUserLocal() {
        String json = getString("appUserLocal", Scope.UserIdLevel);
        return jsonMapper.fromJson(json, User.class);
    }

    public void setAppId(String appId) {
        // A null or empty appId is ignored, and the previous appId and user scope stay in force.
        if (!StringUtils.isEmpty(appId)) {
            this.appId = appId;
            // getUserId reads the app-level file of the new appId, so the user scope follows the
            // app that was just set.
            this.currentUserId = getUserId();
        }
    }

    public User getAppUser() {
        String json = getString("appUser", Scope.UserIdLevel);
        return jsonMapper.fromJson(json, User.class);
    }

    public Conversation getConversation() {
        String json = getString("conversation", Scope.UserIdLevel);
        return jsonMapper.fromJson(json, Conversation.class);
    }

    public String getJwt() {
        return getString("jwt", Scope.AppIdLevel);
    }

    public String getSessionToken() {
        return getString("sessionToken", Scope.UserIdLevel);
    }

    public String getUserId() {
        return getString("userId", Scope.AppIdLevel);
    }
}
