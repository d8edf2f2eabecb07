/*
 * A plain holder for a logged-in user's account data, filled through setters and read through
 * getters. Times are millisecond longs and the user type is an int code, so unset numbers read as
 * 0 and unset strings as null.
 */
package com.solnero.sensors.bean;

/**
 * 登录用户；trackLogin 用它登录神策并生成用户 Profile。
 * user_type：1 手机号，2 邮箱，3 微信，4 QQ，5 设备；时间为毫秒。
 */
public class SensorsUserProfile {

    private String uid;
    private String username;
    /**
     * The default of 0 lies outside the 1 to 5 codes, so a type that was never set is still
     * distinguishable.
     */
    private int user_type;
    private String nickname;
    private String head_portrait;
    /**
     * createTime, lastLoginTime and vipEndTime read 0 when they were never set.
     */
    private long createTime;
    private long lastLoginTime;
    private String lastLoginIp;
    /**
     * Exposed through isVIP and setVIP rather than accessors spelled after the field.
     */
    private boolean vip;
    /**
     * Nothing in the class ties this to vip, so a user whose flag is false can still carry an end
     * time.
     */
    private long vipEndTime;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public String getLastLoginIp() {
        return lastLoginIp;
    }

    public void setLastLoginIp(String lastLoginIp) {
        this.lastLoginIp = lastLoginIp;
    }

    public boolean isVIP() {
        return vip;
    }

    public void setVIP(boolean vip) {
        this.vip = vip;
    }

    public long getVipEndTime() {
        return vipEndTime;
    }

    public void setVipEndTime(long vipEndTime) {
        this.vipEndTime = vipEndTime;
    }
}
