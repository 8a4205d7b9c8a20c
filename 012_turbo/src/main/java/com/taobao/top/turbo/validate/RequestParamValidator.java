/*
 * Validates one request parameter definition, recording errors on a caller-supplied FieldChecker
 * without throwing. validateRequestParam first checks the name, texts and numeric limits. It
 * continues only if the checker has no errors, then checks the default and demo values against the
 * parameter's type, length and list-size limits. Value checks go through
 * validateRequestParamListValue, which falls back to validateRequestParamValue when no list size
 * is set. Callers decide when to call report on the checker.
 */
package com.taobao.top.turbo.validate;

import com.taobao.top.autoapi.domain.RequestParamDO;
import com.taobao.top.autoapi.domain.enums.RequestParamType;

import java.util.HashSet;
import java.util.Set;

public class RequestParamValidator {
	/**
	 * Request parameter names that clash with these entries are rejected; matching is exact and
	 * case-sensitive.
	 */
	static Set<String> systemParams = new HashSet<String>();

	// names reserved for system parameters
	static {
		systemParams.add("app_key");
		systemParams.add("api_key");
		systemParams.add("format");
		systemParams.add("method");
		systemParams.add("callback");
		systemParams.add("v");
		systemParams.add("c");
		systemParams.add("s");
		systemParams.add("session_uid");
		systemParams.add("session_nick");
		systemParams.add("timestamp");
		systemParams.add("api_method_name");
		systemParams.add("text_params");
		systemParams.add("partner_id");
	}

	public void validateRequestParam(FieldChecker checker,
			RequestParamDO requestParam) throws ValidationException {
		checker.checkLength("入参名称", requestParam.getName());
		this.checkSystemParamCollision(checker, "入参名称", requestParam.getName());
		checker.checkLength("入参默认值", requestParam.getDefaultValue());
		checker.checkLength("入参示例值", requestParam.getDemoValue());
		checker.checkDescriptiveLength("入参描述", requestParam.getDescription());
		checker.checkRequestParamName("入参名称", requestParam.getName());
		Long maxLength = requestParam.getMaxLength();
		Long maxListSize = requestParam.getMaxListSize();
		if (maxLength != null && maxLength <= 0) {
			checker.addError("最大长度", "只能是正整数或不填");
		}
		Long minValue = requestParam.getMinValue();
		Long maxValue = requestParam.getMaxValue();
		if (minValue != null && maxValue != null && minValue > maxValue) {
			checker.addError("最大值", "小于[最小值]，不合理。");
		}
		// hasError sees every error on the checker, including errors recorded before this call.
		// Stopping here keeps the value checks from running against invalid limits such as a
		// minimum above the maximum.
		if(checker.hasError()){
			return;
		}
		RequestParamType typeEnum = requestParam.getTypeEnum();
		this.validateRequestParamListValue(checker, "默认值", requestParam
				.getDefaultValue(), maxLength, minValue, maxValue, typeEnum, maxListSize);
		this.validateRequestParamListValue(checker, "示例值", requestParam
				.getDemoValue(), maxLength, minValue, maxValue, typeEnum, maxListSize);
	}

	void checkSystemParamCollision(FieldChecker checker, String fieldName,
			String name) {
		if (name == null){
			return;
		}
		if (systemParams.contains(name)) {
			checker.addError(fieldName, "为保留的系统参数名，请重新定名");
		}
	}

	/**
	 * maxLength is compared with the character count. Types other than the five handled here get
	 * only that length check.
	 */
	void validateRequestParamValue(FieldChecker checker, String fieldName,
			String input, Long maxLength, Long minValue, Long maxValue,
			RequestParamType typeEnum) {
		if (input == null) {
			return;
		}
		if (maxLength != null && input.length() > maxLength) {
			checker.addError(fieldName, "长度超过最大长度");
		}
		
		if (typeEnum == RequestParamType.NUMBER) {
			checker.checkNumberInRange(fieldName, input, minValue, maxValue);
		} else if (typeEnum == RequestParamType.FIELD_LIST) {
			checker.checkFieldList(fieldName, input);
		} else if (typeEnum == RequestParamType.BOOLEAN) {			
			checker.checkBoolean(fieldName, input);
		} else if (typeEnum == RequestParamType.DATE) {
			checker.checkDate(fieldName, input);
		} else if (typeEnum == RequestParamType.PRICE) {
			checker.checkPrice(fieldName, input);
		}
	}

	// validates a comma-separated list value; falls back to single-value checks when no list size is set
	void validateRequestParamListValue(FieldChecker checker, String fieldName,
			String input, Long maxLength, Long minValue, Long maxValue,
			RequestParamType typeEnum, Long maxListSize) {
		if (input == null) {
			return;
		}
		// With no list size, the whole input is checked as one value, so commas are not treated as
		// separators.
		if (maxListSize == null) {
			this.validateRequestParamValue(checker, fieldName, input, maxLength,
					minValue, maxValue, typeEnum);
			return;
		}

		// A field list is checked as a whole, and its maxLength applies to the entire string
		// rather than to each element.
		if (typeEnum == RequestParamType.FIELD_LIST) {
			if (maxLength != null && input.length() > maxLength) {
				checker.addError(fieldName, "长度超过最大长度");
			}
			checker.checkFieldList(fieldName, input);
			return;
		}

		// String.split drops trailing empty strings, so "1,2," yields two values; an empty input
		// yields one empty value.
		String[] inputValues = input.split(",");

		// A list size of 0 means no limit. With 2, "a,b,c" splits into three values and records an
		// error.
		if (maxListSize != null && maxListSize != 0
				&& maxListSize < inputValues.length) {
			checker.addError(fieldName, "列表长度超过最大列表长度");
		}

		if (maxLength != null) {
			for (String v : inputValues) {
				if (v.length() > maxLength) {
					checker.addError(fieldName, v + "的长度超过最大长度");
				}
			}
		}

		// Each element gets its own label, the field name plus the element, so the messages for
		// default value "5,x" name each element separately.
		if (typeEnum == RequestParamType.NUMBER) {
			for (String v : inputValues) {
				checker.checkNumberInRange(fieldName + " " + v, v, minValue,
						maxValue);
			}
			return;
		} else if (typeEnum == RequestParamType.BOOLEAN) {
			for (String v : inputValues) {
				checker.checkBoolean(fieldName + " " + v, v);
			}
		} else if (typeEnum == RequestParamType.DATE) {
			for (String v : inputValues) {
				checker.checkDate(fieldName + " " + v, v);
			}
		} else if (typeEnum == RequestParamType.PRICE) {
			for (String v : inputValues){
				checker.checkPrice(fieldName + " " + v, v);
			}
		}
	}
}
