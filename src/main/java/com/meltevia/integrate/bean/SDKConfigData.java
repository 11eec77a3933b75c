/*
 * Wraps a Properties table of configuration strings that ConfigResult and LoginResult read by key
 * through getValue, which returns null for a missing key.
 */
package com.meltevia.integrate.bean;

import java.util.Properties;

public class SDKConfigData {

    private Properties configs;

    public SDKConfigData(){
        super();
        configs = new Properties();
    }

    public SDKConfigData(Properties properties){
        this();
        // Copies entries key by key through put, so a null Properties just leaves an empty table.
        if(properties!=null){
            for(Object key : properties.keySet()){
                this.put(key.toString(),properties.getProperty(key.toString()));
            }
        }
    }

    public void put(String key, String value){
        // Properties is a Hashtable, so a null key or value throws NullPointerException here.
        configs.put(key,value);
    }

    public boolean contains(String key){
        return configs.containsKey(key);
    }

    public String getValue(String key){
        return configs.containsKey(key)? configs.getProperty(key) : null;
    }

    @Override
    public String toString(){
        // Prints the header, then one key:value line per entry in Hashtable order.
        StringBuilder stringBuilder = new StringBuilder("渠道配置数据为：\n");
        if(configs != null){
            for(Object key : configs.keySet()){
                stringBuilder.append(key.toString()).append(":").append(configs.getProperty(key.toString())).append("\n");
            }
        }
        return stringBuilder.toString();
    }

}
