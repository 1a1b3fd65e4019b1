/*
 * Declares the single hook through which Dagger injects a HistoryFragment's dependencies.
 */
package com.zaltavan.videodownloader.ui.screen.history;

public interface HistoryFragment_GeneratedInjector {
  void injectHistoryFragment(HistoryFragment historyFragment);
}
