/*
 * Stand-in for the UC game SDK (sign-in and billing), which no registry here serves.
 */
package cn.uc.gamesdk.open;

/**
 * The order that a pay call was given.
 */
public class OrderInfo {
    final String cpOrderId;
    final String amount;

    public OrderInfo(String cpOrderId, String amount) {
        this.cpOrderId = cpOrderId;
        this.amount = amount;
    }
}
