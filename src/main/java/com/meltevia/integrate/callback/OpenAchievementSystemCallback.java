/*
 * Kept by ConfigManager.openAchievementSystem; it declares no methods.
 */
package com.meltevia.integrate.callback;

public interface OpenAchievementSystemCallback {
}
