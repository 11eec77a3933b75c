/*
 * Stand-in for the UC game SDK (sign-in and billing), which no registry here serves.
 */
package cn.uc.gamesdk.open;

public enum UCOrientation {
    PORTRAIT
}
