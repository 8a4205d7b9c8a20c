/*
 * Stand-in for the maker's com.taobao.commons.util.message.CallerClassMessage: formats a message
 * from the resource bundle named after the class that asks for it (e.g. a/b/Configs.properties).
 */
package com.taobao.commons.util.message;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class CallerClassMessage {

	public static final CallerClassMessage DEFAULT = new CallerClassMessage();

	/**
	 * The bundle is that of the first caller outside this class. A missing bundle or key gives the
	 * key followed by the arguments.
	 */
	public String getMessage(String key, Object... arguments) {
		Class<?> caller = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE)
				.walk(s -> s.map(StackWalker.StackFrame::getDeclaringClass)
						.filter(c -> c != CallerClassMessage.class).findFirst().orElse(CallerClassMessage.class));
		try {
			String pattern = ResourceBundle.getBundle(caller.getName(), java.util.Locale.getDefault(),
					caller.getClassLoader()).getString(key);
			return MessageFormat.format(pattern, arguments);
		} catch (MissingResourceException e) {
			return key + " " + Arrays.toString(arguments);
		}
	}
}
