/*
 * Lets a component receive the shared Configuration after it is built.
 */
package com.taobao.top.datapush.config;

public interface Configurable {

	public void setConfiguration(Configuration config);
}
