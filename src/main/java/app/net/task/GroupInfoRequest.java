/*
 * Fetches one group by HTTP GET under the signed-in user's Basic authorization. It builds a
 * GroupDetail and a member map from the JSON reply, saves both in GroupCache, and answers the
 * GetGroupInfoCallback with code 0 and the detail. checkLogin produces the response, and onBody
 * handles its body text. onError forwards code and message to the callback unchanged.
 */
package app.net.task;

import app.cache.CacheConfig;
import app.cache.SessionIdProvider;
import app.cache.manager.GroupCache;
import app.cache.model.GroupDetail;
import app.cache.model.GroupMember;
import app.common.json.ContentParser;
import app.message.send.ConfigGate;
import app.message.send.MessageParser;
import app.sdk.http.api.response.ApiException;
import app.sdk.http.api.response.ApiResponse;
import app.sdk.http.api.response.NetworkException;

import cn.jpush.im.android.api.callback.GetGroupInfoCallback;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** GETs a group's details and members, keeps them in the group cache and answers the callback. */
public class GroupInfoRequest extends RetryableTask {
    public final long groupId;

    public GroupInfoRequest(long groupId, GetGroupInfoCallback callback, boolean async) {
        super(callback, async);
        this.groupId = groupId;
    }

    public GroupInfoRequest(long groupId, GetGroupInfoCallback callback, boolean async, boolean withMembers,
                            boolean save, boolean notify) {
        this(groupId, callback, async);
    }

    /** The reply's JSON. */
    static final class Reply {
        String name;
        String avatar;
        long owner;
        List<Long> members;
    }

    @Override
    public ApiResponse checkLogin() throws Exception {
        ApiResponse result = super.checkLogin();
        // A non-null response from the base check is returned as it stands, and no GET is made.
        if (result != null) {
            return result;
        }
        String auth = MessageParser.buildAuth(String.valueOf(SessionIdProvider.getUserId()), SessionIdProvider.getCredential());
        try {
            return this.api.get(CacheConfig.baseUrl + "groups/" + groupId, auth);
        } catch (ApiException e) {
            // An ApiException still carries the server's response, which is returned. A
            // NetworkException gives null: no response at all.
            return e.getResponse();
        } catch (NetworkException e) {
            return null;
        }
    }

    @Override
    public void onError(int code, String msg) {
        ConfigGate.dispatch(this.callback, code, msg);
    }

    @Override
    public void onBody(String body) {
        Reply reply = ContentParser.fromJson(body, Reply.class);
        GroupDetail detail = new GroupDetail(groupId);
        Map<Long, GroupMember> members = new LinkedHashMap<>();
        // A body that parses to null still saves a GroupDetail that has only its id and no
        // members.
        if (reply != null) {
            detail.setGroupName(reply.name);
            detail.setAvatarPath(reply.avatar);
            detail.setOwnerUid(reply.owner);
            if (reply.members != null) {
                for (Long uid : reply.members) {
                    // LinkedHashMap keeps the reply's member order and keeps one entry for a
                    // repeated uid. Each member starts with 0L as its second value.
                    members.put(uid, new GroupMember(uid, 0L));
                }
            }
        }
        detail.addMemberUids(members.keySet());
        GroupCache.getInstance().saveGroupInfo(detail);
        GroupCache.getInstance().updateMembers(groupId, members);
        ConfigGate.dispatch(this.callback, 0, "ok", detail);
    }
}
