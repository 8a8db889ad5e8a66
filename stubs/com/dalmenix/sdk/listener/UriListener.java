// Stand-in for the lens renderer's listener of the URI requests lenses make.
package com.dalmenix.sdk.listener;

public interface UriListener {
}
