/*
 * Holds the role and server details used by the customer service code, filled either through
 * setters or by parse from a JSON object. Keys that parse does not map to a field land in a lazily
 * created extras map, which put and get also use. toString prints the fixed fields followed by
 * every extra.
 */
package com.meltevia.integrate.bean;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * <p>
 *     接入客服相关代码的参数对象
 * </p>
 *
 */
public class CustomerServiceParam {

    private int roleLevel;

    private String roleName;

    private String serverId;

    private String serverName;

    private String trackedChargedDiamonds;

    private String userId;

    private String roleId;

    private String type;

    private String publishId;

    /**
     * Extras; stays null until the first put, so get and toMapString must cope with null.
     */
    private Map<String, Object> extraParamsMap;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getTrackedChargedDiamends() {
        return trackedChargedDiamonds;
    }

    public void setTrackedChargedDiamends(String trackedChargedDiamends) {
        this.trackedChargedDiamonds = trackedChargedDiamends;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPublishId() {
        return publishId;
    }

    public void setPublishId(String publishId) {
        this.publishId = publishId;
    }

    public static CustomerServiceParam parse(String jsonStr) {
        try {
            // Missing keys do not fail: optInt gives 0 and optString gives an empty string, so
            // {"roleName":"A"} yields roleLevel 0 and serverId "".
            JSONObject jsonObject = new JSONObject(jsonStr);
            CustomerServiceParam param = new CustomerServiceParam();
            param.setRoleLevel(jsonObject.optInt("roleLevel"));
            param.setRoleName(jsonObject.optString("roleName"));
            param.setServerId(jsonObject.optString("serverId"));
            param.setServerName(jsonObject.optString("serverName"));
            param.setTrackedChargedDiamends(jsonObject.optString("trackedChargedDiamonds"));
            param.setUserId(jsonObject.optString("userId"));
            param.setRoleId(jsonObject.optString("roleId"));
            param.setType(jsonObject.optString("type"));
            param.setPublishId(jsonObject.optString("publishId"));
            // These names match the keys read above; every other key is copied as-is into extras,
            // so {"roleLevel":5,"vip":3} sets roleLevel 5 and stores vip=3 through put.
            String[] names = new String[]
                    {"roleLevel", "roleName", "serverId", "serverName", "trackedChargedDiamonds", "userId", "roleId", "type", "publishId"};
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (!Arrays.asList(names).contains(key)) {
                    param.put(key, jsonObject.get(key));
                }
            }
            return param;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    @Override
    public String toString() {
        // Extras follow roleId with no separator, each written as key==value plus a newline,
        // giving text such as ...roleName:A/roleId:7vip==3 followed by a newline.
        return "type:" + type + "/publishId:" + publishId + "/userId:" + userId + "/serverName:" + serverName + "/serverId:" + serverId
                + "/trackedChargedDiamonds:" + trackedChargedDiamonds + "/roleLevel:" + roleLevel + "/roleName:" + roleName + "/roleId:" + roleId + toMapString();
    }

    /**
     * Creates the map on first use; a repeated key overwrites its earlier value.
     */
    public void put(String key, Object value) {
        if (extraParamsMap == null) {
            extraParamsMap = new HashMap<>();
        }
        extraParamsMap.put(key, value);
    }

    public Object get(String key) {
        // Returns null both when nothing was ever put and when the key is absent, so the two cases
        // look the same to the caller.
        return extraParamsMap == null ? null : extraParamsMap.get(key);
    }

    /**
     * 返回一个键值等于字符串
     */
    private String toMapString() {
        // Without extras this adds nothing; with them, the lines follow HashMap iteration order,
        // which is not insertion order.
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
