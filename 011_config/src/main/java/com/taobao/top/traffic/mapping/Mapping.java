package com.taobao.top.traffic.mapping;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang.ClassUtils;

/**
 * Maps a Java type to its API form. This base maps value types: text from the API side is read
 * into the type, and a value is written back as text when reversed.
 */
public class Mapping<T> {
	private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
	private final Class<?> mappingType;

	public Mapping(Class<?> mappingType) {
		this.mappingType = mappingType;
	}

	public Class<?> getMappingType() {
		return mappingType;
	}

	/**
	 * A value already of the type is kept. Text is read by the type's valueOf, a Date in
	 * DATE_FORMAT, a Number or BigDecimal as BigDecimal, a BigInteger as BigInteger, a char as its
	 * first character. Any other type has no such operation.
	 */
	public Object mapping(Object value, boolean reverse) throws MappingException, OperationCodeException {
		if (value == null)
			return null;
		if (reverse)
			return value instanceof Date ? new SimpleDateFormat(DATE_FORMAT).format(value) : String.valueOf(value);
		Class<?> type = ClassUtils.primitiveToWrapper(mappingType);
		if (type.isInstance(value))
			return value;
		String text = String.valueOf(value);
		try {
			if (Character.class.equals(type))
				return text.charAt(0);
			if (Date.class.equals(type))
				return new SimpleDateFormat(DATE_FORMAT).parse(text);
			if (Number.class.equals(type) || BigDecimal.class.equals(type))
				return new BigDecimal(text);
			if (BigInteger.class.equals(type))
				return new BigInteger(text);
			if (Boolean.class.equals(type) || Number.class.isAssignableFrom(type))
				return type.getMethod("valueOf", String.class).invoke(null, text);
		} catch (Exception e) {
			throw new MappingException("can't read '" + text + "' as " + mappingType.getCanonicalName(), e);
		}
		throw new OperationCodeException("no value mapping to " + mappingType.getCanonicalName());
	}

	public String toString() {
		return mappingType.getCanonicalName();
	}
}
