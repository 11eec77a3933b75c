/*
 * Carries role and server data that UserManager hands on for extra-data submission and game
 * events, as getter and setter pairs plus a lazily created extras map for keys that have no field.
 * Most identifiers are strings, while the role time, capacity, guild, profession, party and
 * balance values are longs, and guild level and power are ints, so those read 0 until set. Extras
 * are added with put, read with get, and appended by toString after the named fields, one
 * "name==value" line each.
 */
package com.meltevia.integrate.bean;

import java.util.HashMap;
import java.util.Map;

public class SubmitExtraDataParams {
    /** 区服id */
    private String serverId;
    /** 区服名 */
    private String serverName;
    /** 角色id */
    private String roleId;
    /** 角色名 */
    private String roleName;
    /** 角色等级 */
    private String roleLevel;
    /** 创建时间 */
    private String createTime;
    /** 扩展信息 */
    private String rExInfo;
    /**
     * An int, so it reads 0 until setCode is called; toString prints it first.
     */
    private int code;

    //角色 创建时间
    private long roleCreateTime;
    //游戏名
    private String gameName;
    //角色 性别
    private String roleGender;
    //服务器承载量
    private long roleCapacity;
    //已加入的公会/帮派
    private long roleGuildID;
    //已加入公会/帮派名
    private String roleGuildName;
    //在公会/帮派中职位等级
    private int roleGuildLevel;
    //公会/帮派中会长的id
    private long roleGuildLeaderID;
    //在公会/帮派中职位id
    private long roleProfessionid;
    //在公会/帮派中职位名称
    private String roleProfession;
    //在公会/帮派中部门id
    private long rolePartyroleID;
    //在公会/帮派中部门名称
    private String rolePartyroleName;

    /**
     * A long like the other role counters, so it reads 0 until setRoleVcBalance is called;
     * toString prints it after roleCapacity.
     */
    private long roleVcBalance;


    //角色战力
    private int rolePower;

    /**
     * Kept as text, unlike the numeric role fields, so an unset value stays null rather than 0.
     */
    private String vipLevel;

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * The accessor names keep the field's lower-case r prefix, so code that looks accessors up by
     * name must use getrExInfo and setrExInfo as spelled.
     */
    public String getrExInfo() {
        return rExInfo;
    }

    public void setrExInfo(String rExInfo) {
        this.rExInfo = rExInfo;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        // Builds a multi-line dump with one line per listed field, where unset strings print as
        // "null" and unset numbers as 0, then appends the extras text with no line between them.
        return "code == " + code + "\n" +
                "serverId == " + serverId + "\n" +
                "serverName == " + serverName + "\n" +
                "roleId == " + roleId + "\n" +
                "roleName == " + roleName + "\n" +
                "roleLevel == " + roleLevel + "\n" +
                "rExInfo == " + rExInfo + "\n" +
                "gameName==" + gameName + "\n" +
                "roleCreateTime==" + roleCreateTime + "\n" +
                "roleGender==" + roleGender + "\n" +
                "roleCapacity==" + roleCapacity + "\n" +
                "roleVcBalance==" + roleVcBalance + "\n" +
                "rolePower==" + rolePower + "\n" +
                "roleGuildID==" + roleGuildID + "\n" +
                "roleGuildName==" + roleGuildName + "\n" +
                "roleGuildLevel==" + roleGuildLevel + "\n" +
                "roleGuildLeaderID==" + roleGuildLeaderID + "\n" +
                "roleProfessionid==" + roleProfessionid + "\n" +
                "roleProfession==" + roleProfession + "\n" +
                "rolePartyroleID==" + rolePartyroleID + "\n" +
                "rolePartyroleName==" + rolePartyroleName + "\n" +
                 toMapString();
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    /**
     * Distinct from createTime: this one is a long, and 0 means it was never set.
     */
    public long getRoleCreateTime() {
        return roleCreateTime;
    }

    public void setRoleCreateTime(long roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public String getRoleGender() {
        return roleGender;
    }

    public void setRoleGender(String roleGender) {
        this.roleGender = roleGender;
    }

    public long getRoleCapacity() {
        return roleCapacity;
    }

    public void setRoleCapacity(long roleCapacity) {
        this.roleCapacity = roleCapacity;
    }

    public long getRoleVcBalance() {
        return roleVcBalance;
    }

    public void setRoleVcBalance(long roleVcBalance) {
        this.roleVcBalance = roleVcBalance;
    }

    public int getRolePower() {
        return rolePower;
    }

    public void setRolePower(int rolePower) {
        this.rolePower = rolePower;
    }

    public long getRoleGuildID() {
        return roleGuildID;
    }

    public void setRoleGuildID(long roleGuildID) {
        this.roleGuildID = roleGuildID;
    }

    public String getRoleGuildName() {
        return roleGuildName;
    }

    public void setRoleGuildName(String roleGuildName) {
        this.roleGuildName = roleGuildName;
    }

    public int getRoleGuildLevel() {
        return roleGuildLevel;
    }

    public void setRoleGuildLevel(int roleGuildLevel) {
        this.roleGuildLevel = roleGuildLevel;
    }

    public long getRoleGuildLeaderID() {
        return roleGuildLeaderID;
    }

    public void setRoleGuildLeaderID(long roleGuildLeaderID) {
        this.roleGuildLeaderID = roleGuildLeaderID;
    }

    public long getRoleProfessionid() {
        return roleProfessionid;
    }

    public void setRoleProfessionid(long roleProfessionid) {
        this.roleProfessionid = roleProfessionid;
    }

    public String getRoleProfession() {
        return roleProfession;
    }

    public void setRoleProfession(String roleProfession) {
        this.roleProfession = roleProfession;
    }

    public long getRolePartyroleID() {
        return rolePartyroleID;
    }

    public void setRolePartyroleID(long rolePartyroleID) {
        this.rolePartyroleID = rolePartyroleID;
    }

    public String getRolePartyroleName() {
        return rolePartyroleName;
    }

    public void setRolePartyroleName(String rolePartyroleName) {
        this.rolePartyroleName = rolePartyroleName;
    }

    /**
     * Null until the first put, so before any put get returns null and toMapString returns an
     * empty string.
     */
    private Map<String, Object> extraParamsMap;
    /**
     * Backed by HashMap.put, so repeating a key replaces the earlier value.
     */
    public void put(String key, Object value) {
        if (extraParamsMap == null) {
            extraParamsMap = new HashMap<>();
        }
        extraParamsMap.put(key, value);
    }
    /**
     * A null result can mean no map yet, an absent key, or a stored null.
     */
    public Object get(String key) {
        if (extraParamsMap == null) {
            return null;
        }
        return extraParamsMap.get(key);
    }
    /**
     * Entries follow HashMap iteration order, which is unspecified, so put("a",1) then put("b",2)
     * may print b before a; each entry ends in "\n" so the dump keeps one entry per line.
     */
    private String toMapString() {
        String result;
        if (extraParamsMap == null) {
            result = "";
        } else {
            StringBuilder builder = new StringBuilder();
            for (Map.Entry<String, Object> entry : extraParamsMap.entrySet()) {
                builder.append(entry.getKey())
                        .append("==")
                        .append(entry.getValue())
                        .append("\n");
            }
            result = builder.toString();
        }
        return result;
    }
}
