/*
 * Holds one user's profile values and serves them through the library's UserInfo getters it
 * overrides. Most fields keep the text or int form they are stored in. Gender exists twice, as raw
 * text in gender and as the enum in genderEnum, and neither setter converts one into the other.
 * getAvatarFile resolves avatar to a file only when that path exists on the device.
 */
package app.cache.model;

import cn.jpush.im.android.api.model.UserInfo;

import java.io.File;

/** A user profile as the cache and the REST replies hold it. */
public class UserTargetInfo extends UserInfo {
    private long uid;
    private String username;
    private String appkey;
    private String nickname;
    private String notename;
    private String noteText;
    private String signature;
    private String gender;
    /**
     * transient, so Java serialization and Gson both skip it. Only setGender fills it, and
     * getGender returns null until then, even when the gender text is set.
     */
    private transient Gender genderEnum;
    private String birthday;
    private String region;
    private String address;
    private String avatar;
    private int star;
    private int mtime;
    private String extras;
    /**
     * Kept as the stored int; this class reads no meaning into its values.
     */
    private int blacklist;
    private int noDisturb;
    private boolean friend;

    @Override
    public long getUserID() {
        return uid;
    }

    public void setUserID(long uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return username;
    }

    public void setUserName(String username) {
        this.username = username;
    }

    public String getAppKey() {
        return appkey;
    }

    public void setAppKey(String appkey) {
        this.appkey = appkey;
    }

    @Override
    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public String getNotename() {
        return notename;
    }

    public void setNotename(String notename) {
        this.notename = notename;
    }

    public String getNoteText() {
        return noteText;
    }

    public void setNoteText(String noteText) {
        this.noteText = noteText;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getGenderText() {
        return gender;
    }

    public void setGenderText(String gender) {
        this.gender = gender;
    }

    public Gender getGender() {
        return genderEnum;
    }

    public void setGender(Gender gender) {
        this.genderEnum = gender;
    }

    public String getBirthdayText() {
        return birthday;
    }

    public void setBirthdayText(String birthday) {
        this.birthday = birthday;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /** The local avatar file, when the avatar is a path on this device. */
    @Override
    public File getAvatarFile() {
        // A null or empty avatar gives null without touching the file system.
        if (avatar == null || avatar.isEmpty()) {
            return null;
        }
        // Any other value is taken as a local path. A string that names no existing file, such as
        // a remote URL, also gives null.
        File file = new File(avatar);
        return file.exists() ? file : null;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public int getmTime() {
        return mtime;
    }

    public void setmTime(int mtime) {
        this.mtime = mtime;
    }

    public String getExtrasJson() {
        return extras;
    }

    public void setExtrasJson(String extras) {
        this.extras = extras;
    }

    public int getBlacklist() {
        return blacklist;
    }

    public void setBlacklist(int blacklist) {
        this.blacklist = blacklist;
    }

    public int getNoDisturb() {
        return noDisturb;
    }

    public void setNoDisturb(int noDisturb) {
        this.noDisturb = noDisturb;
    }

    public boolean isFriend() {
        return friend;
    }

    public void setFriend(boolean friend) {
        this.friend = friend;
    }

    /** Marks the user as one of the current user's friends (the friend list's users). */
    public void setMarked(boolean marked) {
        // Writes friend, the same field setFriend writes, so isFriend reports the mark.
        this.friend = marked;
    }
}
