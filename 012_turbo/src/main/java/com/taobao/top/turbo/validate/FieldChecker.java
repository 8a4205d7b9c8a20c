/*
 * Checks user-entered field values and accumulates readable error messages, then turns them into
 * one ValidationException. Each check tests a single string against a length limit, an allowed
 * character set, a required first character or a value format. On failure it calls addError, which
 * appends to the shared buffer sb. Most checks skip null input. The character sets are built once
 * in the constructor from base letter and digit sets. Callers run any number of checks, then use
 * hasError or report; clearError starts a fresh buffer.
 */
package com.taobao.top.turbo.validate;

import com.taobao.top.autoapi.domain.enums.BasicResponseType;
import com.taobao.top.turbo.util.Util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

public class FieldChecker {
	/**
	 * checkDate tries this seconds-precision pattern first and falls back to dateFormat2, which
	 * adds milliseconds; parseWhole switches both to strict parsing on each use.
	 */
	DateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	DateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

	/**
	 * toMessage places the field name between BEFORE_FIELD_NAME and AFTER_FIELD_NAME, and the
	 * reason follows.
	 */
	static final String AFTER_FIELD_NAME = "]字段，";
	static final String BEFORE_FIELD_NAME = "输入的 [";
	/**
	 * These are the default limits for checkLength (two-argument form), checkDescriptiveLength and
	 * checkLargeLength; the setters can change them on an instance.
	 */
	int normalFieldMaxLength = 200;
	int descriptiveFieldMaxLength = 2000;
	int largeFieldMaxLength = 10000;

	/**
	 * Holds every error added since construction or the last clearError; addError separates the
	 * messages with a full-width semicolon.
	 */
	StringBuilder sb = new StringBuilder();

	/**
	 * Characters allowed at the start of a Java class or method name: letters and underscore.
	 */
	Set<Character> javaStarterSet = new HashSet<Character>();
	Set<Character> digitSet = new HashSet<Character>();
	Set<Character> upperCaseLetterSet = new HashSet<Character>();
	Set<Character> lowerCaseLetterSet = new HashSet<Character>();
	Set<Character> letterSet = new HashSet<Character>();
	Set<Character> letterDigitSet = new HashSet<Character>();
	Set<Character> letterDigitDotSet = new HashSet<Character>();
	Set<Character> letterDigitUnderlineSet = new HashSet<Character>();
	/**
	 * After the constructor runs: requestParamSet holds letters, digits, '.' and '_';
	 * responseParamSet and javaMethodSet hold letters, digits and '_'; javaClassSet adds '.';
	 * apiNameSet holds letters, digits and '.'; structNameSet holds letters and digits.
	 */
	Set<Character> requestParamSet = new HashSet<Character>();
	Set<Character> responseParamSet = new HashSet<Character>();
	Set<Character> javaClassSet = new HashSet<Character>();
	Set<Character> javaMethodSet = new HashSet<Character>();
	Set<Character> apiNameSet = new HashSet<Character>();
	Set<Character> structNameSet = new HashSet<Character>();

	// maps ASCII punctuation to its full-width form for error messages
	Map<Character, Character> specialCharToChinese = new Hashtable<Character, Character>();

	/**
	 * The base sets must be filled before the composite ones, because addAll copies only what a
	 * set holds at that moment; a character added to a base set afterwards would not reach the
	 * sets built from it.
	 */
	public FieldChecker() {
		for (char c = 'A'; c <= 'Z'; c++) {
			this.upperCaseLetterSet.add(c);
		}
		for (char c = 'a'; c <= 'z'; c++) {
			this.lowerCaseLetterSet.add(c);
		}
		for (char c = '0'; c <= '9'; c++) {
			this.digitSet.add(c);
		}
		this.letterSet.addAll(this.upperCaseLetterSet);
		this.letterSet.addAll(this.lowerCaseLetterSet);
		this.letterDigitSet.addAll(this.digitSet);
		this.letterDigitSet.addAll(this.letterSet);
		this.letterDigitDotSet.add('.');
		this.letterDigitDotSet.addAll(this.letterDigitSet);
		this.requestParamSet.add('_');
		this.requestParamSet.addAll(this.letterDigitDotSet);
		this.apiNameSet.addAll(this.letterDigitDotSet);
		this.structNameSet.addAll(this.letterDigitSet);
		this.letterDigitUnderlineSet.add('_');
		this.letterDigitUnderlineSet.addAll(this.letterDigitSet);
		this.responseParamSet.addAll(this.letterDigitUnderlineSet);
		this.javaMethodSet.addAll(this.letterDigitUnderlineSet);
		this.javaClassSet.add('.');
		this.javaClassSet.addAll(this.javaMethodSet);

		this.javaStarterSet.add('_');
		this.javaStarterSet.addAll(this.letterSet);

		// escapeSpecial uses these entries to show an offending ASCII symbol in its full-width
		// form; any character without an entry is shown unchanged.
		specialCharToChinese.put('~', '～');
		specialCharToChinese.put('`', '｀');
		specialCharToChinese.put('!', '！');
		specialCharToChinese.put('@', '＠');
		specialCharToChinese.put('#', '＃');
		specialCharToChinese.put('$', '＄');
		specialCharToChinese.put('%', '％');
		specialCharToChinese.put('^', '＾');
		specialCharToChinese.put('&', '＆');
		specialCharToChinese.put('*', '＊');
		specialCharToChinese.put('(', '（');
		specialCharToChinese.put(')', '）');
		specialCharToChinese.put('_', '＿');
		specialCharToChinese.put('-', '－');
		specialCharToChinese.put('+', '＋');
		specialCharToChinese.put('=', '＝');
		specialCharToChinese.put('{', '｛');
		specialCharToChinese.put('[', '［');
		specialCharToChinese.put('}', '｝');
		specialCharToChinese.put(']', '］');
		specialCharToChinese.put('|', '｜');
		specialCharToChinese.put('\\', '＼');
		specialCharToChinese.put(':', '：');
		specialCharToChinese.put(';', '；');
		specialCharToChinese.put('"', '＂');
		specialCharToChinese.put('\'', '＇');
		specialCharToChinese.put('<', '＜');
		specialCharToChinese.put(',', '，');
		specialCharToChinese.put('>', '＞');
		specialCharToChinese.put('.', '．');
		specialCharToChinese.put('?', '？');
		specialCharToChinese.put('/', '／');
	}

	/**
	 * The buffer is not cleared here, so calling report again throws the same accumulated text
	 * until clearError is called.
	 */
	public void report() {
		String result = this.sb.toString();
		if (!result.isEmpty()) {
			throw new ValidationException(result);
		}
	}

	public void clearError() {
		this.sb = new StringBuilder();
	}

	/**
	 * The separator is written only when a message already exists, so two errors produce
	 * "first；second" with no leading separator.
	 */
	public void addError(String fieldName, String errorInfo) {
		if (this.sb.length() != 0) {
			this.sb.append("；");
		}
		this.sb.append(this.toMessage(fieldName, errorInfo));
	}

	public boolean hasError() {
		if (this.sb.length() != 0) {
			return true;
		}
		return false;
	}

	/**
	 * For example, field "入参名称" with reason R yields "输入的 [入参名称]字段，R".
	 */
	String toMessage(String fieldName, String errorInfo) {
		return new StringBuilder(BEFORE_FIELD_NAME).append(fieldName).append(
				AFTER_FIELD_NAME).append(errorInfo).toString();
	}

	/**
	 * Scans left to right and returns only the first disallowed character, so "a#b$" reports '#'
	 * alone. Returns null when every character is allowed, and also for an empty string.
	 */
	Character findFirstCharNotInSet(String input, Set<Character> set) {
		for (int i = 0; i < input.length(); i++) {
			char charAt = input.charAt(i);
			if (!set.contains(charAt)) {
				return charAt;
			}
		}
		return null;
	}

	/**
	 * An empty string counts as not starting with an allowed character, so the start-character
	 * checks reject empty names.
	 */
	boolean startsWithCharInSet(String input, Set<Character> set) {
		if (input.isEmpty()) {
			return false;
		}
		return set.contains(input.charAt(0));
	}

	/**
	 * Null input is skipped. A string exactly length characters long passes; with length 200, a
	 * 201-character string records an error that quotes the limit.
	 */
	public void checkLength(String fieldName, String input, int length) {
		if (input == null) {
			return;
		}
		if (input.length() > length) {
			this.addError(fieldName, new StringBuilder("长度过长（＞ ").append(
					length).append("）").toString());
		}
	}

	public void checkLength(String fieldName, String input) {
		if (input == null) {
			return;
		}
		if (input.length() > this.normalFieldMaxLength) {
			this.addError(fieldName, new StringBuilder("长度过长（＞ ").append(
					this.normalFieldMaxLength).append("）").toString());
		}
	}

	public void checkLargeLength(String fieldName, String input) {
		if (input == null) {
			return;
		}
		if (input.length() > this.largeFieldMaxLength) {
			this.addError(fieldName, new StringBuilder("长度过长（＞ ").append(
					this.largeFieldMaxLength).append("）").toString());
		}
	}

	public void checkDescriptiveLength(String fieldName, String input) {
		if (input == null) {
			return;
		}
		if (input.length() > this.descriptiveFieldMaxLength) {
			this.addError(fieldName, new StringBuilder("长度过长（＞ ").append(
					this.descriptiveFieldMaxLength).append("）").toString());
		}
	}

	/**
	 * Null and empty values are skipped. Otherwise only letters, digits and dots are allowed, and
	 * the first other character is reported.
	 */
	public void checkHsfVersion(String fieldName, String input) {
		if (input == null || input.isEmpty()) {
			return;
		}
		Character errorCharacter = this.findFirstCharNotInSet(input,
				this.letterDigitDotSet);
		if (errorCharacter != null) {
			this.addError(fieldName, new StringBuilder("包含非法字符（").append(
					this.escapeSpecial(errorCharacter)).append("）").toString());
		}
	}

	public void checkHttpUrl(String fieldName, String input) {
		if (input == null || input.isEmpty()) {
			return;
		}
		if (!input.startsWith("http://")) {
			this.addError(fieldName, "格式错误。必须以http://开头");
		}
	}

	/**
	 * The two tests are independent and can add two errors for one input. An empty string passes
	 * the character test but fails the start test; digits are allowed after the first character.
	 */
	public void checkJavaClassName(String fieldName, String input) {
		if (input == null) {
			return;
		}
		Character errorCharacter = this.findFirstCharNotInSet(input,
				this.javaClassSet);
		if (errorCharacter != null) {
			this.addError(fieldName, new StringBuilder("包含非法字符（").append(
					this.escapeSpecial(errorCharacter)).append("）").toString());
		}
		if (!this.startsWithCharInSet(input, this.javaStarterSet)) {
			this.addError(fieldName, "未以字母或下划线开头");
		}
	}

	public void checkJavaMethodName(String fieldName, String input) {
		if (input == null) {
			return;
		}
		Character errorCharacter = this.findFirstCharNotInSet(input,
				this.javaMethodSet);
		if (errorCharacter != null) {
			this.addError(fieldName, new StringBuilder("包含非法字符（").append(
					this.escapeSpecial(errorCharacter)).append("）").toString());
		}
		if (!this.startsWithCharInSet(input, this.javaStarterSet)) {
			this.addError(fieldName, "未以字母或下划线开头");
		}
	}

	/**
	 * There is no first-character rule here, so an empty string or one starting with a digit or
	 * dot passes.
	 */
	public void checkApiName(String fieldName, String input) {
		if (input == null) {
			return;
		}
		Character errorCharacter = this.findFirstCharNotInSet(input,
				this.apiNameSet);
		if (errorCharacter != null) {
			this.addError(fieldName, new StringBuilder("包含非法字符（").append(
					this.escapeSpecial(errorCharacter)).append("）").toString());
		}
	}

	/**
	 * Besides the character and uppercase-start rules, the name must not equal the display name of
	 * any BasicResponseType constant; the comparison is exact and case-sensitive.
	 */
	public void checkDataStructName(String fieldName, String input) {
		if (input == null) {
			return;
		}
		Character errorCharacter = this.findFirstCharNotInSet(input,
				this.structNameSet);
		if (errorCharacter != null) {
			this.addError(fieldName, new StringBuilder("包含非法字符（").append(
					this.escapeSpecial(errorCharacter)).append("）").toString());
		}
		if (!this.startsWithCharInSet(input, this.upperCaseLetterSet)) {
			this.addError(fieldName, "未以大写字母开头");
		}
		for (BasicResponseType typeInstance : BasicResponseType.values()) {
			if (input.equals(typeInstance.getDisplayName())) {
				this.addError(fieldName, "与基本数据类型重名");
			}
		}
	}

	/**
	 * Dots and underscores may appear inside the name, but the first character must be a letter,
	 * so "_x" and ".x" fail.
	 */
	public void checkRequestParamName(String fieldName, String input) {
		if (input == null) {
			return;
		}
		Character errorCharacter = this.findFirstCharNotInSet(input,
				this.requestParamSet);
		if (errorCharacter != null) {
			this.addError(fieldName, new StringBuilder("包含非法字符（").append(
					this.escapeSpecial(errorCharacter)).append("）").toString());
		}
		if (!this.startsWithCharInSet(input, this.letterSet)) {
			this.addError(fieldName, "未以字母开头");
		}
	}

	/**
	 * The input and both bounds are passed as given to Util.isNumberInRange, including nulls, with
	 * no null check here.
	 */
	public void checkNumberInRange(String fieldName, String input, Long minValue, Long maxValue) {
		if (!Util.isNumberInRange(input, minValue, maxValue)) {
			this.addError(fieldName, "不是整数或不在设定的范围中");
		}
	}

	/**
	 * There is no null guard: Double.parseDouble(null) throws NullPointerException, which is
	 * caught, so a null value records an error here, unlike most other checks.
	 */
	public void checkFloat(String fieldName, String input) {
		try {
			Double.parseDouble(input);
		} catch (Exception e) {
			this.addError(fieldName, "不是有效的浮点数");
		}
	}

	/**
	 * An input that splits into no fields is rejected. Otherwise the distinct disallowed
	 * characters from all fields are collected in a set, so each is reported once. The order of
	 * those messages follows HashSet iteration order.
	 */
	public void checkFieldList(String fieldName, String input) {
		if (input == null) {
			return;
		}
		String[] fields = Util.splitByComma(input);
		if (fields.length == 0) {
			this.addError(fieldName, "不是一个有效的Fiedl List类型");
			return;
		}
		Set<Character> illegalSet = new HashSet<Character>();
		for (String field : fields) {
			Character errorCharacter = this.findFirstCharNotInSet(field, this
					.requestParamSet);
			if (errorCharacter != null) {
				illegalSet.add(errorCharacter);
			}
		}
		if (illegalSet.isEmpty()) {
			return;
		}
		for (Character illegal : illegalSet) {
			this
					.addError(
							fieldName,
							new StringBuilder("包含非法字符（").append(
									this.escapeSpecial(illegal))
									.append("）;该字符不允许出现在Fiedl List类型中")
									.toString());
		}
	}

	/**
	 * Only the exact lowercase strings "true" and "false" pass; "TRUE" or " true" record an error.
	 */
	public void checkBoolean(String fieldName, String input) {
		if (input == null) {
			return;
		}
		if ("true".equals(input) || "false".equals(input)) {
			return;
		}
		this.addError(fieldName, "只能是true或false（针对布尔值）");
	}
	
	/**
	 * The second pattern is tried only after the first fails. An error is recorded only when the
	 * input matches neither pattern.
	 */
	public void checkDate(String fieldName, String input) {
		if (input == null) {
			return;
		}
		try{
			this.parseWhole(dateFormat1, input);
		}
		catch(ParseException e) {
			try{
				this.parseWhole(dateFormat2, input);
			}
			catch(ParseException e1)
			{
				this.addError(fieldName, "格式只能是yyyy-MM-dd HH:mm:ss或yyyy-MM-dd HH:mm:ss.SSS");
			}
		}
	}

	/**
	 * DateFormat.parse with a ParsePosition does not fail on trailing text, so this also requires
	 * the parse to stop exactly at the end of the input. With strict parsing, out-of-range fields
	 * such as month 13 fail. A value with milliseconds stops the first pattern at the dot, and the
	 * caller then falls back to the second pattern.
	 */
	private void parseWhole(DateFormat format, String input) throws ParseException {
		format.setLenient(false);
		ParsePosition pos = new ParsePosition(0);
		format.parse(input, pos);
		if (pos.getErrorIndex() >= 0 || pos.getIndex() != input.length()) {
			throw new ParseException(input, pos.getIndex());
		}
	}

	/**
	 * Same as checkRequestParamName, except that dots are not allowed.
	 */
	public void checkResponseParamName(String fieldName, String input) {
		if (input == null) {
			return;
		}
		Character errorCharacter = this.findFirstCharNotInSet(input,
				this.responseParamSet);
		if (errorCharacter != null) {
			this.addError(fieldName, new StringBuilder("包含非法字符（").append(
					this.escapeSpecial(errorCharacter)).append("）").toString());
		}
		if (!this.startsWithCharInSet(input, this.letterSet)) {
			this.addError(fieldName, "未以字母开头");
		}
	}

	public int getNormalFieldMaxLength() {
		return normalFieldMaxLength;
	}

	public void setNormalFieldMaxLength(int normalFieldMaxLength) {
		this.normalFieldMaxLength = normalFieldMaxLength;
	}

	public int getDescriptiveFieldMaxLength() {
		return descriptiveFieldMaxLength;
	}

	public void setDescriptiveFieldMaxLength(int descriptiveFieldMaxLength) {
		this.descriptiveFieldMaxLength = descriptiveFieldMaxLength;
	}

	public int getLargeFieldMaxLength() {
		return largeFieldMaxLength;
	}

	public void setLargeFieldMaxLength(int largeFieldMaxLength) {
		this.largeFieldMaxLength = largeFieldMaxLength;
	}

	/**
	 * Returns the full-width replacement when the map has one, otherwise the character itself.
	 */
	Character escapeSpecial(Character c) {
		Character result = this.specialCharToChinese.get(c);
		if (result == null) {
			return c;
		}
		return result;
	}

	/**
	 * Null is skipped; which strings count as a price is decided by Util.isPrice.
	 */
	public void checkPrice(String fieldName, String input) {
		if (input == null) {
			return;
		}
		if(!Util.isPrice(input)) {
			this.addError(fieldName, "不是一个有效的价格。请输入至多两位小数的正数。");
		}
	}
}
