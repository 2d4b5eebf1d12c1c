/*
 * Fetches the announcements of one group as JSON and hands them to a RequestCallback, caching them
 * along the way. checkLogin defers to the inherited check, then sends an authenticated GET and
 * returns the response, or null after a NetworkException. onBody stamps each parsed announcement
 * with the group id, records its publisher's id and saves the publisher through UserInfoManager.
 * It stores the whole list in GroupCache only when the logged-in user has a member record in that
 * group. onError forwards the status and description to the callback unchanged.
 */
package app.net.task;

import app.cache.CacheConfig;
import app.cache.GroupMemberDao;
import app.cache.SessionIdProvider;
import app.cache.manager.GroupCache;
import app.cache.manager.UserInfoManager;
import app.cache.model.GroupAnnouncement2;
import app.cache.model.UserTargetInfo;
import app.common.json.ContentParser;
import app.sdk.http.api.response.NetworkException;
import app.sdk.http.api.response.ApiResponse;
import app.sdk.http.api.response.ApiException;
import app.message.send.ConfigGate;
import app.message.send.MessageParser;
import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.model.GroupAnnouncement;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class GroupAnnouncementTask extends RetryableTask {
    public long groupId;

    public GroupAnnouncementTask(long groupId, RequestCallback<List<GroupAnnouncement>> userCallback, boolean useCallback) {
        super(userCallback, useCallback);
        this.groupId = groupId;
    }

    @Override
    public ApiResponse checkLogin() throws Exception {
        // A non-null result from the inherited check ends the call before any request.
        ApiResponse requestResult = super.checkLogin();
        if (requestResult != null) {
            return requestResult;
        }
        // Auth is built from the session user and credential; groupId only shapes the URL.
        String auth = MessageParser.buildAuth(String.valueOf(SessionIdProvider.getUserId()), SessionIdProvider.getCredential());
        ApiResponse response = null;
        try {
            response = this.api.get(buildUrl(), auth);
        } catch (ApiException e) {
            // An ApiException still yields the response it carries; a NetworkException leaves
            // response null.
            response = e.getResponse();
        } catch (NetworkException e2) {
        }
        return response;
    }

    @Override
    public void onError(int status, String desc) {
        ConfigGate.dispatch(this.callback, status, desc);
    }

    @Override
    public void onBody(String data) {
        List<GroupAnnouncement2> models;
        if (data == null || data.isEmpty()) {
            // A null or empty body gives success with an empty list, with no cache or user writes.
            models = new ArrayList<>();
        } else {
            List<GroupAnnouncement2> parsed = (List) ContentParser.fromJson(data, new TypeToken<List<GroupAnnouncement2>>() {
            });
            for (GroupAnnouncement2 announcement : parsed) {
                // Each announcement gets this task's groupId, replacing any value parsed from the
                // body, before it is cached or returned.
                announcement.setGroupId(this.groupId);
                UserTargetInfo info = (UserTargetInfo) announcement.getPublisher();
                // An announcement without a publisher keeps its parsed publisher id and adds
                // nothing to the user store.
                if (info != null) {
                    announcement.setPublisherId(announcement.getPublisher().getUserID());
                    UserInfoManager.getInstance().saveUser(info);
                }
            }
            // The list is cached only if the logged-in user has a member record for this group; a
            // non-member still receives the list through the callback, but nothing is stored.
            if (GroupMemberDao.queryMember(this.groupId, SessionIdProvider.getUserId()) != null) {
                GroupCache.getInstance();
                GroupCache.saveAnnouncements(this.groupId, parsed);
            }
            models = parsed;
        }
        ConfigGate.dispatch(this.callback, 0, messages[0], models);
    }

    public final String buildUrl() {
        // Path is baseUrl, then messages[1], the decimal groupId, then messages[2].
        return CacheConfig.baseUrl + messages[1] + this.groupId + messages[2];
    }

    public static final String[] messages;

    static {
        // Decodes the obfuscated string table.
        String[] table = new String[3];
        String encoded = "";
        int stage = -1;
        int slot = 0;

        decode:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            boolean pending = length <= 1;
            while (true) {
                if (pending) {
                    int next = pos;
                    while (true) {
                        char ch = chars[pos];
                        int keyIndex = next % 5;
                        // Each character is XORed with one of five constants, chosen by its
                        // position modulo 5.
                        chars[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 83 : 123 : 1 : 64 : 63));
                        next++;
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = next;
                    pending = false;
                    continue;
                }
                if (length <= pos) {
                    String decoded = new String(chars).intern();
                    // Starting at stage -1, the default branch fills slot 0, stage 0 fills slot 1,
                    // and stage 1 fills slot 2 and leaves the outer loop.
                    switch (stage) {
                        case 0:
                            table[slot] = decoded;
                            encoded = "";
                            stage = 1;
                            slot = 2;
                            break;
                        case 1:
                            table[slot] = decoded;
                            break decode;
                        default:
                            table[slot] = decoded;
                            encoded = "";
                            stage = 0;
                            slot = 1;
                            break;
                    }
                    break;
                }
                pending = true;
            }
        }
        messages = table;
    }
}
