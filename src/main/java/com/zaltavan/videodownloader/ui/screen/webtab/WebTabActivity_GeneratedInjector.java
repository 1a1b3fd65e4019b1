/*
 * Declares the single call that fills a WebTabActivity's injected members.
 */
package com.zaltavan.videodownloader.ui.screen.webtab;

public interface WebTabActivity_GeneratedInjector {
  void injectWebTabActivity(WebTabActivity webTabActivity);
}
