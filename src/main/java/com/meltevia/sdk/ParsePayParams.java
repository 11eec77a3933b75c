/*
 * Turns JSON text into the SDK's parameter beans: one path fills SubmitExtraDataParams from a
 * single object, the other fills PayParams from a product object and a role object. Each public
 * parse creates a fresh instance, runs the matching doParse, then logs the base fields through the
 * matching logParams and returns the bean. Known keys go through typed setters, and most string
 * fields get a literal "<key> is null" placeholder when missing. Every key outside the known list
 * for an object is stored on the bean with put. A JSONException is caught and logged, so the
 * caller gets the bean back, possibly only partly filled.
 */
package com.meltevia.sdk;

import com.meltevia.integrate.bean.PayParams;
import com.meltevia.integrate.bean.SubmitExtraDataParams;
import com.meltevia.integrate.util.IntegrateLog;

import java.util.Arrays;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ParsePayParams {

	/**
	 * Key names for payment, server and base role data; both doParse methods read the server and
	 * role ones.
	 */
	private static String PAYWAY = "payway";
	private static String TYPE = "type";
	private static String ORDERID = "orderId";
	private static String PRODUCTID = "productId";
	private static String PRODUCTNAME = "productName";
	private static String PRODUCTDES = "productDesc";
    private static String CHANNELPRODUCTID = "channelProductId";
	private static String MONEY = "money"; 
	private static String COUNT = "count";
	private static String COINTYPE = "coinType";
	private static String VIRTUALCOINTYPE = "virtualCoinType";
	private static String OEXINFO = "oExInfo";
	private static String PLATFORMSERVERID = "platformServerId";
	private static String SERVERID = "serverId";
	private static String SERVERNAME = "serverName";
	private static String ROLEID = "roleId";
	private static String ROLENAME = "roleName";
	private static String ROLELEVEL = "roleLevel";
	private static String CREATETIME = "createTime";
	private static String REXINFO = "rExInfo";
	private static String VIPLEVEL = "vipLevel";
	
	/**
	 * Extended role keys, read the same way by both doParse methods; as instance fields they are
	 * only reachable through an object, so each parse call builds one.
	 */
	private String GAMENAME = "gameName";
	private String ROLECREATETIME = "roleCreateTime";
	private String ROLEGENDER = "roleGender";
	private String ROLECAPACITY = "roleCapacity";
	private String ROLEVCBALANCE = "roleVcBalance";
	private String ROLEPOWER = "rolePower";
	private String ROLEGUILDID = "roleGuildID";
	private String ROLEGUILDNAME = "roleGuildName";
	private String ROLEGUILDLEVEL = "roleGuildLevel";
	private String ROLEGUILDLEADERID = "roleGuildLeaderID";
	private String ROLEPROFESSIONID = "roleProfessionid";
	private String ROLEPROFESSION = "roleProfession";
	private String ROLEPARTYROLEID = "rolePartyroleID";
	private String ROLEPARTYROLENAME = "rolePartyroleName";
	
	/**
	 * Builds the extra-data bean with number stored as its code; if exData is not valid JSON
	 * object text, the bean comes back with none of its fields set here.
	 */
	public static SubmitExtraDataParams parse(int number, String exData){
		ParsePayParams parsePayParams = new ParsePayParams();
		
		SubmitExtraDataParams submitExtraDataParams = parsePayParams.doParse(new SubmitExtraDataParams(),number, exData);
		
		parsePayParams.logParams(submitExtraDataParams);
		
		return submitExtraDataParams;
	}

	/**
	 * productsParams supplies order and product keys, roleParams the server and role keys; both
	 * must be JSON object texts.
	 */
	public static PayParams parse(String productsParams, String roleParams){
		ParsePayParams parsePayParams = new ParsePayParams();
		
		PayParams payParams = parsePayParams.doParse(new PayParams(), productsParams, roleParams);
		
		parsePayParams.logParams(payParams);
		
		
		return payParams;
	}
	
	private SubmitExtraDataParams doParse(SubmitExtraDataParams submitExtraDataParams, int number, String exData){
		try {
			JSONObject jsonObject = new JSONObject(exData);
			
			String serverId;
			String serverName;
			String roleId;
			String roleName;
			String roleLevel;
			String createTime;
			String rExInfo;
			
			// Placeholders are preset so that a missing key yields readable text rather than null;
			// e.g. exData {"roleId":"7"} leaves serverName as "serverName is null" and roleId as
			// "7".
			serverId = "serverId is null";
			serverName = "serverName is null";
			roleId = "roleId is null";
			roleName = "roleName is null";
			roleLevel = "roleLevel is null";
			createTime = "createTime is null";
			rExInfo = "rExInfo is null";
			
			if(jsonObject.has(SERVERID)){
				serverId = jsonObject.getString(SERVERID);
			}
			
			if(jsonObject.has(SERVERNAME)){
				serverName = jsonObject.getString(SERVERNAME);
			}
			
			if(jsonObject.has(ROLEID)){
				roleId = jsonObject.getString(ROLEID);
			}
			
			if(jsonObject.has(ROLENAME)){
				roleName = jsonObject.getString(ROLENAME);
			}
			
			if(jsonObject.has(ROLELEVEL)){
				roleLevel = jsonObject.getString(ROLELEVEL);
			}
			
			if(jsonObject.has(CREATETIME)){
				createTime = jsonObject.getString(CREATETIME);
			}
			
			if(jsonObject.has(REXINFO)){
				rExInfo = jsonObject.getString(REXINFO);
			}
			
			// Extended role fields get no placeholder: when a key is absent its setter is not
			// called, so the bean keeps its own default. A present value that can't be read as the
			// requested long or int throws JSONException and ends parsing at that key.
			if(jsonObject.has(GAMENAME)){
				submitExtraDataParams.setGameName(jsonObject.getString(GAMENAME));
			}
			
			if(jsonObject.has(ROLECAPACITY)){
				submitExtraDataParams.setRoleCapacity(jsonObject.getLong(ROLECAPACITY));
			}
			
			if(jsonObject.has(ROLECREATETIME)){
				submitExtraDataParams.setRoleCreateTime(jsonObject.getLong(ROLECREATETIME));
			}
			
			if(jsonObject.has(ROLEGENDER)){
				submitExtraDataParams.setRoleGender(jsonObject.getString(ROLEGENDER));
			}
			
			if(jsonObject.has(ROLEGUILDID)){
				submitExtraDataParams.setRoleGuildID(jsonObject.getLong(ROLEGUILDID));
			}
			
			if(jsonObject.has(ROLEGUILDLEADERID)){
				submitExtraDataParams.setRoleGuildLeaderID(jsonObject.getLong(ROLEGUILDLEADERID));
			}
			
			if(jsonObject.has(ROLEGUILDLEVEL)){
				submitExtraDataParams.setRoleGuildLevel(jsonObject.getInt(ROLEGUILDLEVEL));
			}
			
			if(jsonObject.has(ROLEGUILDNAME)){
				submitExtraDataParams.setRoleGuildName(jsonObject.getString(ROLEGUILDNAME));
			}
			
			if(jsonObject.has(ROLEPARTYROLEID)){
				submitExtraDataParams.setRolePartyroleID(jsonObject.getLong(ROLEPARTYROLEID));
			}
			
			if(jsonObject.has(ROLEPARTYROLENAME)){
				submitExtraDataParams.setRolePartyroleName(jsonObject.getString(ROLEPARTYROLENAME));
			}
			
			if(jsonObject.has(ROLEVCBALANCE)){
				submitExtraDataParams.setRoleVcBalance(jsonObject.getLong(ROLEVCBALANCE));
			}
			
			if(jsonObject.has(ROLEPROFESSIONID)){
				submitExtraDataParams.setRoleProfessionid(jsonObject.getLong(ROLEPROFESSIONID));
			}
			
			if(jsonObject.has(ROLEPROFESSION)){
				submitExtraDataParams.setRoleProfession(jsonObject.getString(ROLEPROFESSION));
			}
			
			if(jsonObject.has(ROLEPOWER)){
				submitExtraDataParams.setRolePower(jsonObject.getInt(ROLEPOWER));
			}
	
			// The code and base fields are set only after every extended read succeeded; if a read
			// above threw, the extended setters already run stay applied but these are skipped.
			submitExtraDataParams.setCode(number);
			
			submitExtraDataParams.setrExInfo(rExInfo);
			submitExtraDataParams.setRoleId(roleId);
			submitExtraDataParams.setRoleLevel(roleLevel);
			submitExtraDataParams.setRoleName(roleName);
			submitExtraDataParams.setCreateTime(createTime);

			submitExtraDataParams.setServerId(serverId);
			submitExtraDataParams.setServerName(serverName);
			
			// Must list every key read above; a key left out would be set through its setter and
			// also copied again as an extra.
			String[] array = {SERVERID, SERVERNAME, ROLEID, ROLENAME, ROLELEVEL, CREATETIME, REXINFO,
					GAMENAME, ROLECAPACITY, ROLECREATETIME, ROLEGENDER, ROLEGUILDID, ROLEGUILDLEADERID, ROLEGUILDLEVEL,
					ROLEGUILDNAME, ROLEPARTYROLEID, ROLEPARTYROLENAME, ROLEVCBALANCE, ROLEPROFESSIONID, ROLEPROFESSION,
					ROLEPOWER};
			
			// keys not mapped to a field are passed through as extras
			Iterator<String> iterator = jsonObject.keys();
			// Extras keep the raw value returned by get, so a number, string or nested object
			// keeps its JSON type.
			while(iterator.hasNext()){
				String key = iterator.next();
				if(Arrays.asList(array).contains(key) == false){
					submitExtraDataParams.put(key, jsonObject.get(key));
				}
			}
			
			
		} catch (JSONException e) {
			// The error is printed and logged, not rethrown, so the returned bean may be partly
			// filled.
			e.printStackTrace();
			IntegrateLog.logError("解析支付参数错误");
		}
		
		return submitExtraDataParams;
	}
	
	/**
	 * Reads productsParams completely before roleParams. All base setters run at the very end, so
	 * an error in either object leaves the order, product, server and base role fields unset,
	 * while extras and extended role fields already handled remain on the bean.
	 */
	private PayParams doParse(PayParams payParams, String productsParams, String roleParams){
		try {
			JSONObject jsonObject = new JSONObject(productsParams);
			
			
			// vipLevel's -1 is replaced by optInt below, which gives 0 when the key is absent or
			// not a number; count stays -1 when its key is absent.
			int vipLevel = -1;
			int count = -1;

			String platformServerId;
			String serverId;
			String serverName;
			String roleId;
			String roleName;
			String roleLevel;
			String rExInfo;
			
			String orderId;
			String productId;
			String productName;
			String productDesc;
            String channelProductId;
			String money;
			String coinType;
			String oExInfo;
			String virtualCoinType;
			int payway;
			int type;
			
			if(jsonObject.has(ORDERID)){
				orderId = jsonObject.getString(ORDERID);
			} else {
				orderId = "orderId is null";
			}
			
			if(jsonObject.has(PRODUCTID)){
				productId = jsonObject.getString(PRODUCTID);
			} else {
				productId = "productId is null";
			}
			
			if(jsonObject.has(PRODUCTNAME)){
				productName = jsonObject.getString(PRODUCTNAME); 
			} else {
				productName = "productName is null";
			}
			
			if(jsonObject.has(MONEY)){
				money = jsonObject.getString(MONEY);
			} else {
				money = "money is null";
			}
			
			// count has no text placeholder; -1 marks it missing, and a value that is not an
			// integer throws.
			if(jsonObject.has(COUNT)){
				count = jsonObject.getInt(COUNT);
			}
			
			if(jsonObject.has(COINTYPE)){
				coinType = jsonObject.getString(COINTYPE);
			} else {
				coinType = "coinType is null";
			}
			
			if(jsonObject.has(OEXINFO)){
				oExInfo = jsonObject.getString(OEXINFO);
			} else {
				oExInfo = "oExInfo is null";
			}
			
			if(jsonObject.has(PRODUCTDES)) {
				productDesc = jsonObject.getString(PRODUCTDES);
			} else {
				productDesc = "productDesc is null";
			}

            if(jsonObject.has(CHANNELPRODUCTID)) {
                channelProductId = jsonObject.getString(CHANNELPRODUCTID);
            } else {
                channelProductId = "channelProductId is null";
            }
			// optInt returns 0 for a non-numeric payway, so a present but unreadable value ends up
			// the same as an absent one.
			if(jsonObject.has(PAYWAY)){
				payway = jsonObject.optInt(PAYWAY);
			} else {
				payway = 0;
			}
			// "type" overrides "payway" when present
			if(jsonObject.has(TYPE)){
				type = jsonObject.optInt(TYPE);
			} else {
				// Example: {"payway":3} gives type 3, {"payway":3,"type":5} gives 5, and neither
				// key gives 0; type is the value setPayWay receives.
				type = payway;
			}

			// Unlike the other product strings, a missing virtualCoinType gets optString's empty
			// default instead of a placeholder.
			virtualCoinType = jsonObject.optString(VIRTUALCOINTYPE);

			// Product keys consumed above; the rest of the product object is copied as extras
			// before the role object is parsed.
			String[] array = {ORDERID, PRODUCTID, PRODUCTNAME, MONEY, COUNT, COINTYPE, OEXINFO, 
                    PRODUCTDES, CHANNELPRODUCTID, PAYWAY, TYPE, VIRTUALCOINTYPE};
			
			Iterator<String> iterator = jsonObject.keys();
			
			while(iterator.hasNext()){
				String key = iterator.next();
				if(Arrays.asList(array).contains(key) == false){
					payParams.put(key, jsonObject.get(key));
				}
			}
			
			// The same local now holds the role object, so its extras are put on payParams after
			// the product extras.
			jsonObject = new JSONObject(roleParams);
			if(jsonObject.has(PLATFORMSERVERID)){
				platformServerId = jsonObject.getString(PLATFORMSERVERID);
			} else {
				platformServerId = "platformServerId is null";
			}
			
			if(jsonObject.has(SERVERID)){
				serverId = jsonObject.getString(SERVERID);
			} else {
				serverId = "serverId is null";
			}
			
			if(jsonObject.has(SERVERNAME)){
				serverName = jsonObject.getString(SERVERNAME);
			} else {
				serverName = "serverName is null";
			}
			
			if(jsonObject.has(ROLEID)){
				roleId = jsonObject.getString(ROLEID);
			} else {
				roleId = "roleId is null";
			}
			
			if(jsonObject.has(ROLENAME)){
				roleName = jsonObject.getString(ROLENAME);
			} else {
				roleName = "roleName is null";
			}
			
			if(jsonObject.has(ROLELEVEL)){
				roleLevel = jsonObject.getString(ROLELEVEL);
			} else {
				roleLevel = "roleLevel is null";
			}
			
			if(jsonObject.has(REXINFO)){
				rExInfo = jsonObject.getString(REXINFO);
			} else {
				rExInfo = "rExInfo is null";
			}
			vipLevel = jsonObject.optInt(VIPLEVEL);
			
			if(jsonObject.has(GAMENAME)){
				payParams.setGameName(jsonObject.getString(GAMENAME));
			}
			
			if(jsonObject.has(ROLECAPACITY)){
				payParams.setRoleCapacity(jsonObject.getLong(ROLECAPACITY));
			}
			
			if(jsonObject.has(ROLECREATETIME)){
				payParams.setRoleCreateTime(jsonObject.getLong(ROLECREATETIME));
			}
			
			if(jsonObject.has(ROLEGENDER)){
				payParams.setRoleGender(jsonObject.getString(ROLEGENDER));
			}
			
			if(jsonObject.has(ROLEGUILDID)){
				payParams.setRoleGuildID(jsonObject.getLong(ROLEGUILDID));
			}
			
			if(jsonObject.has(ROLEGUILDLEADERID)){
				payParams.setRoleGuildLeaderID(jsonObject.getLong(ROLEGUILDLEADERID));
			}
			
			if(jsonObject.has(ROLEGUILDLEVEL)){
				payParams.setRoleGuildLevel(jsonObject.getInt(ROLEGUILDLEVEL));
			}
			
			if(jsonObject.has(ROLEGUILDNAME)){
				payParams.setRoleGuildName(jsonObject.getString(ROLEGUILDNAME));
			}
			
			if(jsonObject.has(ROLEPARTYROLEID)){
				payParams.setRolePartyroleID(jsonObject.getLong(ROLEPARTYROLEID));
			}
			
			if(jsonObject.has(ROLEPARTYROLENAME)){
				payParams.setRolePartyroleName(jsonObject.getString(ROLEPARTYROLENAME));
			}
			
			if(jsonObject.has(ROLEVCBALANCE)){
				payParams.setRoleVcBalance(jsonObject.getLong(ROLEVCBALANCE));
			}
			
			if(jsonObject.has(ROLEPROFESSIONID)){
				payParams.setRoleProfessionid(jsonObject.getLong(ROLEPROFESSIONID));
			}
			
			if(jsonObject.has(ROLEPROFESSION)){
				payParams.setRoleProfession(jsonObject.getString(ROLEPROFESSION));
			}
			
			if(jsonObject.has(ROLEPOWER)){
				payParams.setRolePower(jsonObject.getInt(ROLEPOWER));
			}
			
			// Only role keys are excluded here, so a role object carrying e.g. "orderId" passes it
			// through as an extra rather than reading it as the order id.
			array = new String[]{PLATFORMSERVERID, SERVERID, SERVERNAME, ROLEID, ROLENAME, ROLELEVEL, REXINFO, VIPLEVEL,
					GAMENAME, ROLECAPACITY, ROLECREATETIME, ROLEGENDER, ROLEGUILDID, ROLEGUILDLEADERID, ROLEGUILDLEVEL, 
					ROLEGUILDNAME, ROLEPARTYROLEID, ROLEPARTYROLENAME, ROLEVCBALANCE, ROLEPROFESSIONID, ROLEPROFESSION,
					ROLEPOWER};
			
			iterator = jsonObject.keys();
			while(iterator.hasNext()){
				String key = iterator.next();
				if(Arrays.asList(array).contains(key) == false){
					payParams.put(key, jsonObject.get(key));
				}
			}
			
			// Stores type, which already folds in the TYPE override of payway.
			payParams.setPayWay(type);
			payParams.setOrderId(orderId);
			payParams.setProductId(productId);
			payParams.setProductName(productName);
			payParams.setProductDesc(productDesc);
            payParams.setChannelProductId(channelProductId);
			payParams.setMoney(money);
			payParams.setCount(count);
			payParams.setCoinType(coinType);
			payParams.setVirtualCoinType(virtualCoinType);
			payParams.setoExInfo(oExInfo);
			
			payParams.setPlatformServerId(platformServerId);
			payParams.setServerId(serverId);
			payParams.setServerName(serverName);
			payParams.setRoleId(roleId);
			payParams.setRoleName(roleName);
			payParams.setRoleLevel(roleLevel);
			payParams.setrExInfo(rExInfo);
			payParams.setVipLevel(vipLevel);
		} catch (JSONException e) {
			e.printStackTrace();
			IntegrateLog.logError("解析支付参数错误");
		}
		
		return payParams;
	}
	
	/**
	 * Writes the base fields, placeholders included, as one newline-separated message through
	 * IntegrateLog.logError; extended fields and extras are not shown.
	 */
	private void logParams(SubmitExtraDataParams submitExtraDataParams) {
		String log = "getServerId == " + submitExtraDataParams.getServerId() + 
				"\ngetServerName == " + submitExtraDataParams.getServerName() +
				"\ngetRoleId == " + submitExtraDataParams.getRoleId() +
				"\ngetRoleName == " + submitExtraDataParams.getRoleName() +
				"\ngetRoleLevel == " + submitExtraDataParams.getRoleLevel() +
				"\ngetCreateTime ==" + submitExtraDataParams.getCreateTime() +
				"\ngetrExInfo == " + submitExtraDataParams.getrExInfo() + "\n";
		IntegrateLog.logError(log);
	}
	
	/**
	 * Same format for the payment bean: order, product, base role fields, payWay, vipLevel and
	 * virtualCoinType; productDesc, channelProductId and platformServerId are not logged.
	 */
	private void logParams(PayParams payParams){
        String log = "getOrderId == " + payParams.getOrderId() + 
        		"\ngetProductId == " + payParams.getProductId() + 
        		"\ngetProductName == " + payParams.getProductName() +
        		"\ngetMoney == " + payParams.getMoney() + 
        		"\ngetCount == " + payParams.getCount() +
        		"\ngetCoinType == " + payParams.getCoinType() +
        		"\ngetoExInfo == " + payParams.getoExInfo() +
        		"\ngetServerId == " + payParams.getServerId() +
        		"\ngetServerName == " + payParams.getServerName() +
        		"\ngetRoleId == " + payParams.getRoleId() +
        		"\ngetRoleName == " + payParams.getRoleName() +
        		"\ngetRoleLevel == " + payParams.getRoleLevel() +
        		"\ngetrExInfo == " + payParams.getrExInfo() + 
				"\npayWay == " + payParams.getPayWay() +
				"\nvipLevel == " + payParams.getVipLevel() +
				"\nvirtualCoinType == " + payParams.getVirtualCoinType();
        IntegrateLog.logError(log);
	}
}
