/*
 * Declares the entry point through which Hilt fills AllTabsActivity's injected members.
 */
package com.zaltavan.videodownloader.ui.screen.alltabs;

public interface AllTabsActivity_GeneratedInjector {
  void injectAllTabsActivity(AllTabsActivity allTabsActivity);
}
