package com.taobao.top.tbml.common;

/**
 * 解析HTML与URL时共用的ASCII字符表（下标为字符，只覆盖0..127）与位置计算。
 */
public class Global {
	private static final String LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

	private static final String DIGITS = "0123456789";

	/** 标签"&lt;"之后的首字符：字母，"/"（结束标签）与"!"（注释） */
	public static final boolean[] tagNameFirstValidCharMap = map(LETTERS + "/!");

	/** 标签名的其余字符 */
	public static final boolean[] tagNameOtherValidCharMap = map(LETTERS + DIGITS + "-_:");

	/** 空白字符 */
	public static final boolean[] spacesCharMap = map(" \t\n\r\f\u000B");

	/** 属性名结束于空白、"="、"&gt;"、"/"或引号 */
	public static final boolean[] htmlAttrNameEndCharMap = map(" \t\n\r\f\u000B=>/\"'<");

	/** 不带引号的属性值结束于空白或"&gt;" */
	public static final boolean[] htmlAttrValueEndCharMap = map(" \t\n\r\f\u000B>");

	/** URL中允许的ASCII字符（不含引号、括号、尖括号、反斜杠与空白） */
	public static final boolean[] urlValidCharMap = map(LETTERS + DIGITS + "-._~:/?#[]@!$&*+,;=%");

	/** 锚点名的首字符与其余字符 */
	public static final boolean[] anchorNameFirstValidCharMap = map(LETTERS + "_");

	public static final boolean[] anchorNameOtherValidCharMap = map(LETTERS + DIGITS + "-_.:");


	private static boolean[] map(String chars) {
		boolean[] result = new boolean[128];
		for (char c : chars.toCharArray()) {
			result[c] = true;
		}
		return result;
	}

	public static boolean isSpaceChar(char c) {
		return c <= 0x7F && spacesCharMap[c];
	}

	/** 行、列，都从1起 */
	public static class StringPosition {
		private final int row;

		private final int col;

		public StringPosition(int row, int col) {
			this.row = row;
			this.col = col;
		}

		public int getRow() {
			return row;
		}

		public int getCol() {
			return col;
		}
	}

	/**
	 * text中offset处字符的行列。"\r\n"、"\n"与单独的"\r"都算一个换行；超出范围的offset按文本末尾计算。
	 */
	public static StringPosition getPosition(char[] text, int offset) {
		int row = 1;
		int col = 1;
		int end = text == null ? 0 : Math.min(offset, text.length);
		for (int i = 0; i < end; i++) {
			char c = text[i];
			if (c == '\n' || (c == '\r' && (i + 1 >= text.length || text[i + 1] != '\n'))) {
				row++;
				col = 1;
			} else if (c != '\r') {
				col++;
			}
		}
		return new StringPosition(row, col);
	}
}
