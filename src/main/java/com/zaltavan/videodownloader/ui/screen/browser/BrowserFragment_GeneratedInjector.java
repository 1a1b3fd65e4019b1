/*
 * Declares the method through which BrowserFragment's injected members are supplied.
 */
package com.zaltavan.videodownloader.ui.screen.browser;

public interface BrowserFragment_GeneratedInjector {
  void injectBrowserFragment(BrowserFragment browserFragment);
}
