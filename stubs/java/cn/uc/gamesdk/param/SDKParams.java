/*
 * Stand-in for the UC game SDK (sign-in and billing), which no registry here serves.
 */
package cn.uc.gamesdk.param;

import java.util.HashMap;

/**
 * Parameters of a UC call, put and read by name.
 */
public class SDKParams extends HashMap<String, Object> {
}
