// Stand-in for the lens renderer's source of configuration values the host supplies to the core.
package com.dalmenix.sdk.listener;

public interface ConfigurationProvider {
}
