/*
 * Injection contract for MyApplication; the root component SingletonC implements it.
 */
package com.zaltavan.videodownloader;

public interface MyApplication_GeneratedInjector {
  void injectMyApplication(MyApplication myApplication);
}
