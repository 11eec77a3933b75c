/*
 * Stand-in for the UC game SDK (sign-in and billing), which no registry here serves.
 */
package cn.uc.gamesdk.exception;

public class AliLackActivityException extends Exception {
}
