/*
 * Empty marker class in the application package; it holds no state or behaviour.
 */
package com.zaltavan.videodownloader;

public final class MyApplication_ComponentTreeDeps {
}
