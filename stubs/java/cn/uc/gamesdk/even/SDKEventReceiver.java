/*
 * Stand-in for the UC game SDK (sign-in and billing), which no registry here serves.
 */
package cn.uc.gamesdk.even;

/**
 * Its subclasses get UC's events through their methods marked with {@link Subscribe}.
 */
public class SDKEventReceiver {
}
