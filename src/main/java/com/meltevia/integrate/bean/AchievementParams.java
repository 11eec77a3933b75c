/*
 * Parameter type for an achievement-system request; it declares no fields.
 */
package com.meltevia.integrate.bean;

public class AchievementParams {
}
