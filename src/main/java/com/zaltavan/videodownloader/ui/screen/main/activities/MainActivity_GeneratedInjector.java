/*
 * Interface with one method that takes a MainActivity for member injection.
 */
package com.zaltavan.videodownloader.ui.screen.main.activities;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
