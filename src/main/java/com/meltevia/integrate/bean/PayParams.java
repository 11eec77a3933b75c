/*
 * Order and role details handed to payment adapters such as PocketPayAdapter's prePay and pay,
 * plus a lazily created map for extra keys. The first group of string getters turns null into ""
 * (money into "0"). The later role, guild and profession getters, and toString, return fields
 * unchanged, so toString prints null for unset strings. toString lists the fields as name/value
 * lines and appends every extra in the same line form.
 */
package com.meltevia.integrate.bean;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class PayParams {

    /**
     * Numeric fields default to 0 until set; no getter maps 0 to anything else.
     */
    private int payWay;
    private int vipLevel;
    private String virtualCoinType;
    private String orderId;
    private String productId;
    private String productName;
    private String money;
    private int count;
    /**
     * oExInfo and rExInfo keep their odd casing in getoExInfo/setoExInfo and
     * getrExInfo/setrExInfo, so look them up by those exact accessor names.
     */
    private String oExInfo;
    /**
     * platformServerId and serverId are independent fields; both read as "" through their getters
     * when unset.
     */
    private String platformServerId;
    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    /**
     * roleLevel is a String here, unlike vipLevel and CustomerServiceParam's int roleLevel.
     */
    private String roleLevel;
    private String rExInfo;
    private String coinType;
    private String channelProductId;
    private String productDesc;

    /**
     * From gameName down, getters return the field as stored, so unset strings come back null
     * rather than "".
     */
    private String gameName;
    /**
     * roleCreateTime and the other role and guild numbers are long or int and default to 0, which
     * toString prints as 0, not null.
     */
    private long roleCreateTime;
    private String roleGender;
    private long roleCapacity;
    private long roleVcBalance;
    private int rolePower;
    private long roleGuildID;
    private String roleGuildName;
    private int roleGuildLevel;
    private long roleGuildLeaderID;
    private long roleProfessionid;
    private String roleProfession;
    private long rolePartyroleID;
    private String rolePartyroleName;

    /**
     * Extras; null until the first put, so get and toMapString check for null.
     */
    private Map<String, Object> extraParamsMap;

    public String getVirtualCoinType() {
        // Null becomes "" so callers can concatenate or compare without a null check; the field
        // itself stays null.
        return virtualCoinType == null ? "" : virtualCoinType;
    }

    /**
     * Setters store values as given, null included; the getter is where null turns into "", so
     * setting null clears a field back to "".
     */
    public void setVirtualCoinType(String virtualCoinType) {
        this.virtualCoinType = virtualCoinType;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public int getPayWay() {
        // payWay and vipLevel are plain ints with no meanings defined here; 0 is their unset
        // value.
        return payWay;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }

    public String getOrderId() {
        return orderId == null ? "" : orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getProductId() {
        return productId == null ? "" : productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName == null ? "" : productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getMoney() {
        // Unlike the other strings, an unset money reads as "0": a fresh PayParams gives
        // getMoney() equal to "0", but toString shows money == null.
        return money == null ? "0" : money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getCount() {
        // count is a plain int with no range check; 0 and negative values pass through unchanged.
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getoExInfo() {
        return oExInfo == null ? "" : oExInfo;
    }

    public void setoExInfo(String oExInfo) {
        this.oExInfo = oExInfo;
    }

    public String getServerId() {
        return serverId == null ? "" : serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName == null ? "" : serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getRoleId() {
        return roleId == null ? "" : roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName == null ? "" : roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel == null ? "" : roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getrExInfo() {
        return rExInfo == null ? "" : rExInfo;
    }

    public void setrExInfo(String rExInfo) {
        this.rExInfo = rExInfo;
    }

    public String getCoinType() {
        return coinType == null ? "" : coinType;
    }

    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }

    public String getChannelProductId() {
        return channelProductId == null ? "" : channelProductId;
    }

    public void setChannelProductId(String channelProductId) {
        this.channelProductId = channelProductId;
    }

    public String getProductDesc() {
        return productDesc == null ? "" : productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    /**
     * Follows the first group's rule and returns "" for null, even though it sits after the other
     * getters.
     */
    public String getPlatformServerId() {
        return platformServerId == null ? "" : platformServerId;
    }

    public void setPlatformServerId(String platformServerId) {
        this.platformServerId = platformServerId;
    }

    @Override
    public String toString() {
        // Reads the fields, not the getters, so nulls print as null: an empty PayParams starts
        // with the line orderId == null and shows count == 0. The eighteen lines from orderId to
        // productDesc use " == " with spaces, while the lines from gameName on and the extras use
        // "==" without spaces, so anything reading this text must accept both forms.
        return "orderId == " + orderId + "\n" +
                "productId == " + productId + "\n" +
                "productName == " + productName + "\n" +
                "money == " + money + "\n" +
                "count == " + count + "\n" +
                "oExInfo == " + oExInfo + "\n" +
                "platformServerId == " + platformServerId + "\n" +
                "serverId == " + serverId + "\n" +
                "roleId == " + roleId + "\n" +
                "roleName == " + roleName + "\n" +
                "roleLevel == " + roleLevel + "\n" +
                "rExInfo == " + rExInfo + "\n" +
                "coinType == " + coinType + "\n" +
                "vipLevel == " + vipLevel + "\n" +
                "payWay == " + payWay + "\n" +
                "virtualCoinType == " + virtualCoinType + "\n" +
                "channelProductId == " + channelProductId + "\n" +
                "productDesc == " + productDesc + "\n" +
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
                "rolePartyroleID==" +  rolePartyroleID + "\n" +
                "rolePartyroleName==" + rolePartyroleName + "\n" + toMapString();
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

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
     * Creates the map on first use; putting an existing key replaces its value, and keys are not
     * checked against the named fields.
     */
    public void put(String key, Object value) {
        if (extraParamsMap == null) {
            extraParamsMap = new HashMap<>();
        }
        extraParamsMap.put(key, value);
    }

    public Object get(String key) {
        // Null both when no extra was ever put and when the key is missing.
        return extraParamsMap == null ? null : extraParamsMap.get(key);
    }

    /**
     * 返回一个键值等于字符串
     */
    private String toMapString() {
        // With no extras, toString ends after rolePartyroleName's newline; otherwise each extra
        // adds a key==value line in HashMap order.
        if (null == extraParamsMap) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        Set<Map.Entry<String, Object>> entrySet = extraParamsMap.entrySet();
        for (Map.Entry<String, Object> entry : entrySet) {
            builder.append(entry.getKey())
                    .append("==")
                    .append(entry.getValue())
                    .append("\n");
        }
        return builder.toString();
    }

}
