/*
 * Declares a model type with no fields or methods.
 */
package com.valtetro.studio.ilauncher.model;

public class NotificationItem {
}
