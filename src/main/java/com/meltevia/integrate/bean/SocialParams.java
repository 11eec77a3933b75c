/*
 * Holds the fields of a social request or result. It is filled through setters or by parse, which
 * copies the named JSON keys into fields and every other top-level key into a lazily created
 * extras map reached through put and get. After parse, the named string fields come from
 * optString, so an absent key reads as an empty string, while a field never set stays null.
 * toString flattens the fields, the friend list and the extras into one line for logging.
 */
package com.meltevia.integrate.bean;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SocialParams {
    /**
     * Stays 0 when parse sees no "code" key; a present but non-numeric value also gives 0 through
     * optInt.
     */
    private int code;

    /**
     * Only the setter fills this; parse never touches it.
     */
    private Bitmap bitmap;

    private String title;
    private String desc;
    private String mediaTag;
    private String exInfo;
    private String photoPath;
    private String url;
    private String mediaUrl;

    private String objectId;
    /**
     * After a successful parse this is always a list, empty when "friendList" is absent, not an
     * array, or has no elements; through the setter it may be null.
     */
    private List<String> friendList;

    /**
     * Created on the first put and null until then; get and toMapString both treat null as no
     * extras.
     */
    private Map<String, Object> extraParamsMap;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public List<String> getFriendList() {
        return friendList;
    }

    public void setFriendList(List<String> friendList) {
        this.friendList = friendList;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getMediaTag() {
        return mediaTag;
    }

    public void setMediaTag(String mediaTag) {
        this.mediaTag = mediaTag;
    }

    public String getExInfo() {
        return exInfo;
    }

    public void setExInfo(String exInfo) {
        this.exInfo = exInfo;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    /**
     * Returns null instead of throwing when the text is not a JSON object or any later step fails,
     * so callers must check the result for null.
     */
    public static SocialParams parse(String json) {
        SocialParams socialParams = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            socialParams = new SocialParams();
            if (jsonObject.has("code")) {
                socialParams.setCode(jsonObject.optInt("code"));
            }
            socialParams.setTitle(jsonObject.optString("title"));
            socialParams.setDesc(jsonObject.optString("desc"));
            socialParams.setMediaTag(jsonObject.optString("mediaTag"));
            socialParams.setExInfo(jsonObject.optString("exInfo"));
            socialParams.setPhotoPath(jsonObject.optString("photoPath"));
            socialParams.setUrl(jsonObject.optString("url"));
            socialParams.setMediaUrl(jsonObject.optString("mediaUrl"));
            socialParams.setObjectId(jsonObject.optString("objectId"));

            // A missing or non-array "friendList" leaves the list empty rather than null; elements
            // are read in order with optString(i), so ["a","b"] becomes a list of "a" then "b".
            List<String> friendList = new ArrayList<String>();
            JSONArray friendJsonArray = jsonObject.optJSONArray("friendList");
            if(friendJsonArray != null){
                if(friendJsonArray.length() != 0){
                    for(int i = 0; i < friendJsonArray.length(); i++){
                        friendList.add(friendJsonArray.optString(i));
                    }
                }
            }
            socialParams.setFriendList(friendList);

            // These keys already have fields, so they are skipped below and not stored a second
            // time as extras.
            String[] filter = {
                    "code",
                    "title",
                    "desc",
                    "mediaTag",
                    "exInfo",
                    "photoPath",
                    "url",
                    "mediaUrl",
                    "objectId",
                    "friendList"
            };

            // Any other top-level key is stored with its raw value from get, e.g.
            // {"title":"t","scene":2} sets title to "t" and makes get("scene") return 2; a nested
            // object or array is stored as the org.json object itself.
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (!Arrays.asList(filter).contains(key)) {
                    socialParams.put(key, jsonObject.get(key));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Drops the partly filled object so a failure never returns a half-parsed result.
            socialParams = null;
        }
        return socialParams;
    }


    @Override
    public String toString() {
        // Friend names are joined with no separator, so ["ab","c"] prints as "abc" after the
        // "friendList" label; a null or empty list prints nothing there.
        String friendListStr = "";
        if(friendList != null){
            if(friendList.size() != 0){
                for(String friend : friendList){
                    friendListStr += friend;
                }
            }
        }
        return "code:" + code +
                "/" + "bitmap:" + bitmap +
                "/" + "title:" + title +
                "/" + "desc:" + desc +
                "/" + "mediaTag:" + mediaTag +
                "/" + "exInfo:" + exInfo +
                "/" + "photoPath:" + photoPath +
                "/" + "url:" + url +
                "/" + "mediaUrl:" + mediaUrl +
                "/" + "objectId:" + objectId +
                "/" + "friendList" + friendListStr + toMapString();
    }

    /**
     * Creates the map on first use; putting a key that is already present replaces its value.
     */
    public void put(String key, Object value) {
        if (extraParamsMap == null) {
            extraParamsMap = new HashMap<>();
        }
        extraParamsMap.put(key, value);
    }

    /**
     * Returns null when no extra was ever put, when the key is absent, and when the key maps to
     * null, so callers cannot tell these cases apart.
     */
    public Object get(String key) {
        if (extraParamsMap == null) {
            return null;
        }
        return extraParamsMap.get(key);
    }

    /**
     * Writes one "key==value" line per extra in HashMap iteration order, which is unspecified;
     * returns an empty string when no extra was ever put.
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
