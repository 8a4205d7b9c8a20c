/*
 * Reads a GBK-encoded definition file whose non-empty lines each hold <Name>, a full-width colon,
 * then value text, and writes one value class and one JUnit test class per line. generate
 * validates the line and hands name and text to generateClass, which picks a kind from the text: a
 * bracketed reference is multi_group, references joined by "||" all_in_one, joined by "|" comb,
 * joined by spaces fixed_repeat, and anything else a keyword list. Each kind's files go into a
 * subpackage of that name, written as package line, then imports, then that kind's body. Generated
 * composite tests call the test helpers of the classes they reference.
 */
package com.taobao.top.tbml.css.generator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;

/**
 * Holds the three paths given on the command line; every run of generate recreates the output
 * files, since each PrintWriter opened on a path truncates it.
 */
public class ValueClassGenerator
{
	/**
	 * Root package of all generated classes; getPackageName appends the kind name as a subpackage.
	 */
	private static final String PACKAGE_NAME_BASE = "com.taobao.top.tbml.css.value";
	/**
	 * The same root as a relative directory path; the dot is escaped because replaceAll takes a
	 * regular expression and a bare dot would match every character.
	 */
	private static final String PACKAGE_PATH_BASE = PACKAGE_NAME_BASE.replaceAll("\\.", "/");

	/**
	 * Definition file read by generate, decoded as GBK.
	 */
	private String data_filename;
	/**
	 * Root directories for generated classes and tests; getClassFullFileName appends the package
	 * path and kind subdirectory to each.
	 */
	private String java_src_basepath;
	private String java_test_basepath;
	
	public ValueClassGenerator(String data_filename, String java_src_basepath, String java_test_basepath)
	{
		this.data_filename = data_filename;
		this.java_src_basepath = java_src_basepath;
		this.java_test_basepath = java_test_basepath;
	}

	/**
	 * Returns false at the first line that does not split into exactly two parts or whose name
	 * lacks angle brackets, leaving files from earlier lines on disk; errors inside the value text
	 * instead surface as exceptions thrown by generateClass.
	 */
	public boolean generate() throws IOException, UnsupportedEncodingException, Exception
	{
		FileInputStream fis = new FileInputStream(this.data_filename);
		InputStreamReader ir = new InputStreamReader(fis, "GBK");
		BufferedReader br = new BufferedReader(ir);

		try
		{
		String line;
		int line_no = 0;
		while ((line = br.readLine()) != null)
		{
			// Counted before blank lines are skipped so messages report the physical line in the
			// file.
			line_no++;
			line = line.trim();
			if (line.length() == 0)
			{
				continue;
			}

			// class name and values are separated by a full-width colon
			String[] parts = line.split("\uff1a");
			// A line with no full-width colon or with two of them is rejected; split also drops
			// trailing empty strings, so "<A>" followed by a bare colon yields one part and fails
			// here.
			if (parts.length != 2)
			{
				System.err.println("line: " + line_no + ", invalid format!");
				return false;
			}

			String class_name = parts[0].trim();
			String values = parts[1].trim();

			// The length check makes sure something lies between the brackets, so "<>" fails;
			// "<Width>" passes and becomes Width below.
			if (!(class_name.length() > 2 && class_name.charAt(0) == '<' && class_name.charAt(class_name.length() - 1) == '>'))
			{
				System.err.println("line: " + line_no + ", invalid class name: " + class_name);
				return false;
			}

			class_name = class_name.substring(1, class_name.length() - 1).trim();

			// generateClass only ever returns true or throws, so its result needs no check.
			this.generateClass(line_no, class_name, values);
		}
		}
		finally
		{
			// Closing the underlying stream ends the read whether the loop finished, returned
			// false or threw.
			fis.close();
		}
		
		return true;
	}

	/**
	 * Writes the class file and then the test file for one definition; the separator tests run
	 * "||" before "|" because any text containing "||" also contains "|". Value text of two
	 * characters or fewer throws at once.
	 */
	public boolean generateClass(int line_no, String class_name, String values) throws IOException, UnsupportedEncodingException, Exception
	{
		String subdir;
		String test_class_name;
		PrintWriter w = null;
		PrintWriter wt = null;
		
		if (values.length() <= 2)
		{
			throw new Exception("line: " + line_no + ", invalid value: " + values);
		}

		test_class_name = class_name + "Test";
		
		try
		{
		// Trace: "[<Length>]" takes the '[' case; "<A> || <B>" goes to all_in_one; "<A> | <B>" to
		// comb; "<A> <A>" to fixed_repeat; "auto | none" falls to the list default.
		switch (values.charAt(0))
		{
		case '[':
			if (values.charAt(values.length() - 1) != ']') // multi group values are written as [<...>]
			{
				throw new Exception("line: " + line_no + ", invalid value: " + values);
			}
			// Only the square brackets are removed here, so generateMultiGroupValue and its test
			// both receive "<Length>" and strip the angle brackets themselves.
			values = values.substring(1, values.length() - 1).trim();
			subdir = "multi_group";
			// The class file is created and filled before the test file is opened; if the body
			// writer throws, no test file is created but the class file already exists with
			// whatever was printed.
			w = new PrintWriter(getClassFullFileName(java_src_basepath, subdir, class_name), "GBK");
			this.writePackageAndImports(subdir, w);
			this.generateMultiGroupValue(line_no, class_name, values, w);
			wt = new PrintWriter(getClassFullFileName(java_test_basepath, subdir, test_class_name), "GBK");
			this.writePackage(subdir, wt);
			this.writeTestImports(wt);
			this.generateMultiGroupValueTest(class_name, test_class_name, values, wt);
			break;
		case '<':
			if (values.indexOf("||") >= 0) // parts joined by "||"
			{
				subdir = "all_in_one";
				w = new PrintWriter(getClassFullFileName(java_src_basepath, subdir, class_name), "GBK");
				this.writePackageAndImports(subdir, w);
				this.generateAllInOneValue(line_no, class_name, values, w);

				wt = new PrintWriter(getClassFullFileName(java_test_basepath, subdir, test_class_name), "GBK");
				this.writePackage(subdir, wt);
				this.writeTestImports(wt);
				this.generateAllInOneOrCombOrRepeatValueTest(subdir, class_name, test_class_name, values, wt);
			}
			else if (values.indexOf("|") >= 0) // parts joined by "|"
			{
				subdir = "comb";
				w = new PrintWriter(getClassFullFileName(java_src_basepath, subdir, class_name), "GBK");
				this.writePackageAndImports(subdir, w);
				this.generateCombValue(line_no, class_name, values, w);
				
				wt = new PrintWriter(getClassFullFileName(java_test_basepath, subdir, test_class_name), "GBK");
				this.writePackage(subdir, wt);
				this.writeTestImports(wt);
				this.generateAllInOneOrCombOrRepeatValueTest(subdir, class_name, test_class_name, values, wt);
			}
			else if (values.indexOf(" ") > 0) // fixed number of parts separated by spaces
			{
				subdir = "fixed_repeat";
				w = new PrintWriter(getClassFullFileName(java_src_basepath, subdir, class_name), "GBK");
				this.writePackageAndImports(subdir, w);
				this.generateFixedRepeat(line_no, class_name, values, w);
				
				wt = new PrintWriter(getClassFullFileName(java_test_basepath, subdir, test_class_name), "GBK");
				this.writePackage(subdir, wt);
				this.writeTestImports(wt);
				this.generateAllInOneOrCombOrRepeatValueTest(subdir, class_name, test_class_name, values, wt);
			}
			else
			{
				// A lone reference such as "<A>" has no separator and is rejected here.
				throw new Exception("line: " + line_no + ", invalid value: " + values);
			}
			break;
		default:
			subdir = "list";
			w = new PrintWriter(getClassFullFileName(java_src_basepath, subdir, class_name), "GBK");
			this.writePackage(subdir, w); // lists do not need import anything
			this.generateListValue(line_no, class_name, values, w);
			wt = new PrintWriter(getClassFullFileName(java_test_basepath, subdir, test_class_name), "GBK");
			this.writePackage(subdir, wt);
			this.writeTestImports(wt);
			// No value text is passed because the generated list test reads its values back from
			// the generated class instance.
			this.generateListValueTest(class_name, test_class_name, wt);
			break;
		}
		}
		finally
		{
		// w is null only when a branch threw before opening it.
		if (w != null)
		{
			// Closing flushes the writer's buffered output; without it the generated files could
			// stay empty.
			w.close();
		}
		if (wt != null)
		{
			wt.close();
		}
		}
		
		return true;
	}

	/**
	 * For example "comb" yields the root package followed by ".comb".
	 */
	public String getPackageName(String subdir)
	{
		return PACKAGE_NAME_BASE + "." + subdir;
	}

	/**
	 * Creates the package directory and any missing parents before returning the path, since
	 * PrintWriter does not create directories; a directory that cannot be made shows up as
	 * FileNotFoundException when the file is opened. Example: root "src", subdir "list", class
	 * "Width" gives src/<root package path>/list/Width.java.
	 */
	public String getClassFullFileName(String file_path, String subdir, String class_name)
	{
		String szFilePath = file_path + "/" + PACKAGE_PATH_BASE + "/" + subdir;
		File f = new File(szFilePath);
		if (!f.exists())
		{
			f.mkdirs();
		}
		return szFilePath + "/" + class_name + ".java";
	}

	/**
	 * The package line must precede the imports in the generated source; writers that emit their
	 * own imports call writePackage alone.
	 */
	public void writePackageAndImports(String subdir, PrintWriter w)
	{
		this.writePackage(subdir, w);
		this.writeImports(w);
	}
	
	public void writePackage(String subdir, PrintWriter w)
	{
		w.println("package " + this.getPackageName(subdir) + ";");
		w.println("");
	}

	/**
	 * Wildcard imports of every kind's subpackage let a class name from the definition file
	 * resolve unqualified whatever kind it belongs to, and bring in CssValue and CssValueFactory
	 * used by the generated getInstance.
	 */
	public void writeImports(PrintWriter w)
	{
		w.println("import com.taobao.top.tbml.css.value.*;");
		w.println("import com.taobao.top.tbml.css.value.basic.*;");
		w.println("import com.taobao.top.tbml.css.value.all_in_one.*;");
		w.println("import com.taobao.top.tbml.css.value.multi_group.*;");
		w.println("import com.taobao.top.tbml.css.value.comb.*;");
		w.println("import com.taobao.top.tbml.css.value.list.*;");
		w.println("import com.taobao.top.tbml.css.value.string.*;");
		w.println("import com.taobao.top.tbml.css.value.others.*;");
		w.println("import com.taobao.top.tbml.css.value.two.*;");
		w.println("import com.taobao.top.tbml.css.value.fixed_repeat.*;");
		w.println("import com.taobao.top.tbml.css.value.ext.*;");
		w.println("");
	}
	
	/**
	 * Besides the JUnit names used by the generated skeletons, each subpackage is imported so that
	 * referenced tests such as LengthTest, which live in the subpackage of their own kind, resolve
	 * unqualified.
	 */
	public void writeTestImports(PrintWriter w)
	{
		w.println("import static org.junit.Assert.fail;");
		w.println("");
		w.println("import org.junit.After;");
		w.println("import org.junit.AfterClass;");
        w.println("import org.junit.Assert;");
		w.println("import org.junit.Before;");
		w.println("import org.junit.BeforeClass;");
		w.println("import org.junit.Test;");
		w.println("");
		w.println("import com.taobao.top.tbml.css.value.*;");
		w.println("import com.taobao.top.tbml.css.value.basic.*;");
		w.println("import com.taobao.top.tbml.css.value.list.*;");
		w.println("import com.taobao.top.tbml.css.value.string.*;");
		w.println("import com.taobao.top.tbml.css.value.others.*;");
		w.println("import com.taobao.top.tbml.css.value.comb.*;");
		w.println("import com.taobao.top.tbml.css.value.two.*;");
		w.println("import com.taobao.top.tbml.css.value.all_in_one.*;");
		w.println("import com.taobao.top.tbml.css.value.multi_group.*;");
		w.println("import com.taobao.top.tbml.css.value.fixed_repeat.*;");
		w.println("import com.taobao.top.tbml.css.value.ext.*;");
		w.println("");		
	}

	/**
	 * Rejects empty text, any "||" and text without a "|" separator, so a single keyword like
	 * "auto" throws; each trimmed keyword becomes a valid_values.add call in the generated
	 * constructor, placed inside a string literal as written.
	 */
	public boolean generateListValue(int line_no, String class_name, String values, PrintWriter w) throws IOException,
			UnsupportedEncodingException, Exception
	{
		if (values.length() == 0)
		{
			throw new Exception("line: " + line_no + ", invalid value: " + values);
		}

		// Split on a single bar, "a||b" would produce an empty keyword between the bars.
		if (values.indexOf("||") >= 0)
		{
			throw new Exception("line: " + line_no + ", invalid value: " + values);
		}

		// Example: "auto | none" splits into "auto " and " none", trimmed in the loop to auto and
		// none.
		String[] parts = values.split("\\|");
		if (parts.length < 2)
		{
			throw new Exception("line: " + line_no + ", invalid value: " + values);
		}

		// These imports are written here because the list branch skips writeImports.
		w.println("import com.taobao.top.tbml.css.value.CssValue;");
		w.println("import com.taobao.top.tbml.css.value.CssValueFactory;");
		w.println("");
		w.println("public class " + class_name + " extends com.taobao.top.tbml.css.value.ListValue");
		w.println("{");
		w.println("\t");
		w.println("\tpublic " + class_name + "()");
		w.println("\t{");
		for (String value : parts)
		{
			value = value.trim();

			w.println("\t\tthis.valid_values.add(\"" + value + "\");");

			// non-ASCII values are also accepted in their escaped hex form
			if (value.codePointAt(0) > 127)
			{
				String unicodeStr = "";
				for (int i = 0; i < value.length(); i++)
				{
					int code = value.codePointAt(i);
					// Each character adds a backslash and its unpadded hex code; the
					// four-backslash Java literal puts two backslashes into the generated source,
					// which compile to one, so code 0xe9 becomes \e9.
					unicodeStr += "\\\\" + Integer.toString(code, 16);
				}

				// Both spellings, such as \e9 and \E9, are registered so input in either case
				// matches.
				w.println("\t\tthis.valid_values.add(\"" + unicodeStr.toLowerCase() + "\");");
				w.println("\t\tthis.valid_values.add(\"" + unicodeStr.toUpperCase() + "\");");
			}

		}
		w.println("\t}");
		w.println("");
		w.println("\tpublic static CssValue getInstance()");
		w.println("\t{");
		w.println("\t\treturn CssValueFactory.getCssValue(" + class_name + ".class);");
		w.println("\t}");
		w.println("");
		w.println("}");
		w.println("");
		
		
		return true;
	}

	/**
	 * Writes a test with empty fixture methods whose valid and invalid values come from the
	 * generated class instance through CommonInvalidValue, which is why no value text is needed.
	 */
	public boolean generateListValueTest(String class_name, String test_class_name, PrintWriter w) throws IOException,
			UnsupportedEncodingException, Exception
	{
		w.println("public class " + test_class_name + " {");
		w.println("  @BeforeClass");
		w.println("\tpublic static void beforeClass() throws Exception {");
		w.println("\t}");
		w.println("");
		w.println(" \t@AfterClass");
		w.println("\tpublic static void afterClass() throws Exception {");
		w.println("\t}	");
	    w.println("\t");
	    w.println("\t@Before");
	    w.println("\tpublic void setUp() throws Exception{");
	    w.println("\t}");
	    w.println("\t	");
	    w.println("\t@After");
	    w.println("\tpublic void tearDown() throws Exception {");
	    w.println("\t}");
	    w.println("\t");
	    w.println("\t@Test");
		w.println("\tpublic void test() {");
		w.println("\t\tcom.taobao.top.tbml.css.value.CommonInvalidValue.init();");
		w.println("\t\tcom.taobao.top.tbml.css.filter.CssFilter cssFilter = new  com.taobao.top.tbml.css.filter.CssFilter((String)null, null);");
		// ListValue is unqualified and resolves through the value package wildcard written by
		// writeTestImports.
		w.println("\t\tListValue filter = (ListValue)com.taobao.top.tbml.css.value.list." + class_name	+ ".getInstance();");
		w.println("\t\tcom.taobao.top.tbml.css.value.CommonInvalidValue.checkInvalidValues(cssFilter, filter);");
		w.println("\t\tcom.taobao.top.tbml.css.value.CommonInvalidValue.checkValues(cssFilter, filter, getValidValues(), getInvalidValues());");
		w.println("\t}");
		w.println("\t");
		w.println("\tpublic static java.util.HashMap<String, String> getValidValues()");
		w.println("\t{");
		w.println("\t\treturn com.taobao.top.tbml.css.value.CommonInvalidValue.getValidValues((ListValue)com.taobao.top.tbml.css.value.list." + class_name + ".getInstance());");
		w.println("\t}");
		w.println("\t");
		w.println("\tpublic static String[] getInvalidValues()");
		w.println("\t{");
		w.println("\t\treturn com.taobao.top.tbml.css.value.CommonInvalidValue.getInvalidValues((ListValue)com.taobao.top.tbml.css.value.list." + class_name + ".getInstance());");
		w.println("\t}");
		w.println("\t");
		w.println("}");

		return true;
	}

	/**
	 * Expects the text inside the square brackets to be one angle-bracketed class name; "<Length>"
	 * yields a constructor that sets valueFilter to Length.getInstance() and then calls
	 * calcFiledsCount.
	 */
	public boolean generateMultiGroupValue(int line_no, String class_name, String values, PrintWriter w)
			throws IOException, UnsupportedEncodingException, Exception
	{
		// "<X>" is the shortest form accepted; "<>" fails here.
		if (values.length() <= 2)
		{
			throw new Exception("line: " + line_no + ", invalid value: " + values);
		}

		if (!(values.charAt(0) == '<' && values.charAt(values.length() - 1) == '>'))
		{
			throw new Exception("line: " + line_no + ", invalid value: " + values);
		}

		values = values.substring(1, values.length() - 1).trim();
		// Catches "< >", whose inner name is empty after trimming.
		if (values.length() == 0)
		{
			throw new Exception("line: " + line_no + ", invalid value: " + values);
		}

		w.println("public class " + class_name + " extends com.taobao.top.tbml.css.value.MultiGroupValue");
		w.println("{");
		w.println("");
		w.println("\tpublic " + class_name + "()");
		w.println("\t{");
		w.println("\t\tthis.valueFilter = " + values + ".getInstance();");
		w.println("\t\tthis.calcFiledsCount();");
		w.println("\t}");
		w.println("\t");
		w.println("\tpublic static CssValue getInstance()");
		w.println("\t{");
		w.println("\t\treturn CssValueFactory.getCssValue(" + class_name + ".class);");
		w.println("\t}");
		w.println("");
		w.println("}");
		
		return true;
	}

	/**
	 * Splits on "||", requires each part to be "<Name>", and emits a constructor that sizes
	 * valid_values to the part count and fills slot i with the i-th class's instance in input
	 * order; "<Color> || <Style>" yields two slots, Color then Style.
	 */
	public boolean generateAllInOneValue(int line_no, String class_name, String values, PrintWriter w)
			throws IOException, UnsupportedEncodingException, Exception
	{
		if (values.length() <= 6)
		{
			throw new Exception("line: " + line_no + ", invalid value: " + values);
		}

		// "<A>||" splits into the single part "<A>" because trailing empty strings are dropped, so
		// it is rejected here.
		String[] parts = values.split("\\|\\|");
		if (parts.length < 2)
		{
			throw new Exception("line: " + line_no + ", invalid value: " + values);
		}

		w.println("public class " + class_name + " extends com.taobao.top.tbml.css.value.AllInOneValue");
		w.println("{");
		w.println("");
		w.println("\tpublic " + class_name + "()");
		w.println("\t{");
		w.println("\t\tthis.valid_values = new com.taobao.top.tbml.css.value.CssValue[" + parts.length + "];");
		int count = 0;
		for (String value : parts)
		{
			value = value.trim();
			// A blank part, as in "<A> || || <B>", trims to empty and makes charAt(0) throw
			// StringIndexOutOfBoundsException instead of reaching this message.
			if (!(value.charAt(0) == '<' && value.charAt(value.length() - 1) == '>'))
			{
				throw new Exception("line: " + line_no + ", invalid value: " + values);
			}

			value = value.substring(1, value.length() - 1).trim();
			if (value.length() == 0)
			{
				throw new Exception("line: " + line_no + ", invalid value: " + values);
			}

			// count is the slot index, so after the loop it equals parts.length and every slot of
			// the emitted array is filled.
			w.println("\t\tthis.valid_values[" + count + "] = " + value + ".getInstance();");
			count++;
		}

		w.println("\t\tthis.calcFiledsCount();");
		w.println("\t}");
		w.println("\t");
		w.println("\tpublic static CssValue getInstance()");
		w.println("\t{");
		w.println("\t\treturn CssValueFactory.getCssValue(" + class_name + ".class);");
		w.println("\t}");
		w.println("");
		w.println("}");
		
		return true;
	}

	/**
	 * Same shape as generateAllInOneValue but splits on a single "|" and extends CombValue;
	 * generateClass only passes text with "|" and no "||".
	 */
	public boolean generateCombValue(int line_no, String class_name, String values, PrintWriter w) throws IOException,
			UnsupportedEncodingException, Exception
	{
		if (values.length() <= 5)
		{
			throw new Exception("line: " + line_no + ", invalid value: " + values);
		}

		// Example: "<Width> | <Auto>" gives two parts and a two-slot array, Width first.
		String[] parts = values.split("\\|");
		if (parts.length < 2)
		{
			throw new Exception("line: " + line_no + ", invalid value: " + values);
		}

		w.println("public class " + class_name + " extends com.taobao.top.tbml.css.value.CombValue");
		w.println("{");
		w.println("");
		w.println("\tpublic " + class_name + "()");
		w.println("\t{");
		w.println("\t\tthis.valid_values = new com.taobao.top.tbml.css.value.CssValue[" + parts.length + "];");
		int count = 0;
		for (String value : parts)
		{
			value = value.trim();
			if (!(value.charAt(0) == '<' && value.charAt(value.length() - 1) == '>'))
			{
				throw new Exception("line: " + line_no + ", invalid value: " + values);
			}

			value = value.substring(1, value.length() - 1).trim();
			if (value.length() == 0)
			{
				throw new Exception("line: " + line_no + ", invalid value: " + values);
			}

			w.println("\t\tthis.valid_values[" + count + "] = " + value + ".getInstance();");
			count++;
		}

		w.println("\t\tthis.calcFiledsCount();");
		w.println("\t}");
		w.println("\t");
		w.println("\tpublic static CssValue getInstance()");
		w.println("\t{");
		w.println("\t\treturn CssValueFactory.getCssValue(" + class_name + ".class);");
		w.println("\t}");
		w.println("");
		w.println("}");
		
		return true;
	}

	/**
	 * Requires the whole text to start with '<' and end with '>', splits it on single spaces, and
	 * needs every token to be "<Name>"; "<Width> <Width>" gives two slots holding the same class,
	 * so the slot count is the repeat count.
	 */
	public boolean generateFixedRepeat(int line_no, String class_name, String values, PrintWriter w)
			throws IOException, UnsupportedEncodingException, Exception
	{
		if (values.length() <= 6)
		{
			throw new Exception("line: " + line_no + ", invalid value: " + values);
		}

		if (!(values.charAt(0) == '<' && values.charAt(values.length() - 1) == '>'))
		{
			throw new Exception("line: " + line_no + ", invalid value: " + values);
		}
		
		// Two spaces in a row produce an empty token, which makes charAt(0) throw
		// StringIndexOutOfBoundsException; a name with inner spaces such as "< A >" is split apart
		// and rejected.
		String[] array = values.split(" ");
		if (array.length < 2)
		{
			throw new Exception("line: " + line_no + ", invalid value: " + values);
		}

		w.println("public class " + class_name + " extends com.taobao.top.tbml.css.value.FixedRepeatValue");
		w.println("{");
		w.println("");
		w.println("\tpublic " + class_name + "()");
		w.println("\t{");
		w.println("\t\tthis.valid_values = new com.taobao.top.tbml.css.value.CssValue[" + array.length + "];");
		int count = 0;
		for (String value : array)
		{
			value = value.trim();
			if (!(value.charAt(0) == '<' && value.charAt(value.length() - 1) == '>'))
			{
				throw new Exception("line: " + line_no + ", invalid value: " + values);
			}

			value = value.substring(1, value.length() - 1).trim();
			if (value.length() == 0)
			{
				throw new Exception("line: " + line_no + ", invalid value: " + values);
			}

			w.println("\t\tthis.valid_values[" + count + "] = " + value + ".getInstance();");
			count++;
		}

		w.println("\t\tthis.calcFiledsCount();");
		w.println("\t}");
		w.println("\t");
		w.println("\tpublic static CssValue getInstance()");
		w.println("\t{");
		w.println("\t\treturn CssValueFactory.getCssValue(" + class_name + ".class);");
		w.println("\t}");
		w.println("");
		w.println("}");
		
		return true;
	}
	
	/**
	 * Maps subdir back to the separator and parent class its body writer used and re-splits values
	 * identically; it does no validation because generateClass has already run the body writer on
	 * the same text, which throws on malformed parts. "<A> | <B>" yields an array literal of
	 * ATest.getValidValues() and BTest.getValidValues().
	 */
	public boolean generateAllInOneOrCombOrRepeatValueTest(String subdir, String class_name, String test_class_name, String values, PrintWriter w)
	throws IOException, UnsupportedEncodingException, Exception
	{
		String szSeperator;
		String szParentClassName;
		if (subdir.equals("comb"))
		{
			// String.split takes a regular expression, and a bare "|" would match the empty string
			// at every position.
			szSeperator = "\\|";
			szParentClassName = "CombValue";
		}
		else if (subdir.equals("all_in_one"))
		{
			szParentClassName = "AllInOneValue";
			szSeperator = "\\|\\|";
 		}
		else if (subdir.equals("fixed_repeat"))
		{
			szParentClassName = "FixedRepeatValue";
			szSeperator = " ";
		}
		else
		{
			// Reached only by other callers; generateClass passes just the three names above.
			throw new Exception("no supported subdir: " + subdir);
		}
		
		String[] parts = values.split(szSeperator);
		
		StringBuilder sbValid = new StringBuilder(256);
		StringBuilder sbInValid = new StringBuilder(256);
		int count = 0;
		sbValid.append("new java.util.HashMap[] {");
		sbInValid.append("new String[][] {");
		for (String value : parts)
		{
			value = value.trim();
			// Strips the angle brackets, relying on the body writer having checked them.
			value = value.substring(1, value.length() - 1).trim();
			
			// count only places ", " between elements, never before the first.
			if (count > 0)
			{
				sbValid.append(", ");
				sbInValid.append(", ");
			}
			
			sbValid.append(value + "Test.getValidValues()");
			sbInValid.append(value + "Test.getInvalidValues()");
			
			count++;
		}
		sbValid.append("}");
		sbInValid.append("}");
		
		String clazzName = "com.taobao.top.tbml.css.value." + szParentClassName;
		// The same lookup line is emitted into all three generated methods because each is
		// separate and needs its own filter variable.
		String szGetFilter = "\t\t" + clazzName + " filter = (" + clazzName + ")"
		       			     + "com.taobao.top.tbml.css.value." + subdir + "." + class_name + ".getInstance();";
		
		w.println("public class " + test_class_name + " {");
		w.println("  @BeforeClass");
		w.println("\tpublic static void beforeClass() throws Exception {");
		w.println("\t}");
		w.println("");
		w.println(" \t@AfterClass");
		w.println("\tpublic static void afterClass() throws Exception {");
		w.println("\t}	");
	    w.println("\t");
	    w.println("\t@Before");
	    w.println("\tpublic void setUp() throws Exception{");
	    w.println("\t}");
	    w.println("\t	");
	    w.println("\t@After");
	    w.println("\tpublic void tearDown() throws Exception {");
	    w.println("\t}");
	    w.println("\t");
	    w.println("\t@Test");
		w.println("\tpublic void test() {");
		w.println("\t\tcom.taobao.top.tbml.css.value.CommonInvalidValue.init();");
		w.println(szGetFilter);
		w.println("\t\tcom.taobao.top.tbml.css.filter.CssFilter cssFilter = new  com.taobao.top.tbml.css.filter.CssFilter((String)null, null);");
		w.println("\t\tcom.taobao.top.tbml.css.value.CommonInvalidValue.checkInvalidValues(cssFilter, filter);");
		w.println("\t\tcom.taobao.top.tbml.css.value.CommonInvalidValue.checkValues(cssFilter, filter, getValidValues(), getInvalidValues());");
		w.println("\t}");
		w.println("\tpublic static java.util.HashMap<String, String> getValidValues()");
		w.println("\t{");
		w.println(szGetFilter);
		w.println("\t\treturn com.taobao.top.tbml.css.value.CommonInvalidValue.getValidValues(filter, " + sbValid.toString() + ");");
		w.println("\t}");
		w.println("\t");
		w.println("\tpublic static String[] getInvalidValues()");
		w.println("\t{");
		w.println(szGetFilter);
		w.println("\t\treturn com.taobao.top.tbml.css.value.CommonInvalidValue.getInvalidValues(filter, " + sbInValid.toString() + ");");
		w.println("\t}");
		w.println("\t");
		w.println("}");
		
		return true;
	}	
	
	/**
	 * values still carries the angle brackets, since generateClass stripped only the square ones,
	 * so they are removed here to find the referenced class; the generated helpers pass that
	 * class's test helper results to CommonInvalidValue.
	 */
	public boolean generateMultiGroupValueTest(String class_name, String test_class_name, String values, PrintWriter w)
	throws IOException, UnsupportedEncodingException, Exception
	{
		String filter_class_name = values.trim();
		// Example: "<Length>" becomes Length, so the generated test calls
		// LengthTest.getValidValues() and LengthTest.getInvalidValues().
		filter_class_name = filter_class_name.substring(1, filter_class_name.length() - 1).trim();
		
		w.println("public class " + test_class_name + " {");
		w.println("  @BeforeClass");
		w.println("\tpublic static void beforeClass() throws Exception {");
		w.println("\t}");
		w.println("");
		w.println(" \t@AfterClass");
		w.println("\tpublic static void afterClass() throws Exception {");
		w.println("\t}	");
	    w.println("\t");
	    w.println("\t@Before");
	    w.println("\tpublic void setUp() throws Exception{");
	    w.println("\t}");
	    w.println("\t	");
	    w.println("\t@After");
	    w.println("\tpublic void tearDown() throws Exception {");
	    w.println("\t}");
	    w.println("\t");
	    w.println("\t@Test");		
		w.println("\tpublic void test() {");
		w.println("\t\tcom.taobao.top.tbml.css.value.CommonInvalidValue.init();");
		w.println("\t\tcom.taobao.top.tbml.css.filter.CssFilter cssFilter = new  com.taobao.top.tbml.css.filter.CssFilter((String)null, null);");
		w.println("\t\tcom.taobao.top.tbml.css.value.MultiGroupValue filter = (com.taobao.top.tbml.css.value.MultiGroupValue)" 
				+ "com.taobao.top.tbml.css.value.multi_group." + class_name + ".getInstance();");
		w.println("\t\tcom.taobao.top.tbml.css.value.CommonInvalidValue.checkInvalidValues(cssFilter, filter);");
		w.println("\t\tcom.taobao.top.tbml.css.value.CommonInvalidValue.checkValues(cssFilter, filter, getValidValues(), getInvalidValues());");
		w.println("\t}");
		w.println("\tpublic static java.util.HashMap<String, String> getValidValues()");
		w.println("\t{");	
		w.println("\t\tcom.taobao.top.tbml.css.value.MultiGroupValue filter = (com.taobao.top.tbml.css.value.MultiGroupValue)" 
				+ "com.taobao.top.tbml.css.value.multi_group." + class_name + ".getInstance();");
		w.println("\t\treturn com.taobao.top.tbml.css.value.CommonInvalidValue.getValidValues(filter, " +
				   filter_class_name + "Test.getValidValues());");
		w.println("\t}");
		w.println("\t");
		w.println("\tpublic static String[] getInvalidValues()");
		w.println("\t{");
		w.println("\t\tcom.taobao.top.tbml.css.value.MultiGroupValue filter = (com.taobao.top.tbml.css.value.MultiGroupValue)" 
				+ "com.taobao.top.tbml.css.value.multi_group." + class_name + ".getInstance();");
		w.println("\t\treturn com.taobao.top.tbml.css.value.CommonInvalidValue.getInvalidValues(filter, " +
				   filter_class_name + "Test.getInvalidValues());");
		w.println("\t}");		
		w.println("}");
		w.println("");
		
		return true;
	}
	
	/**
	 * Takes the data file, source root and test root in that order; any exception, including value
	 * errors from generateClass, is printed with its stack trace and not rethrown.
	 */
	public static void main(String[] args)
	{
		if (args.length < 3)
		{
			System.err.println("must have 3 parameters, " + 
					" arg 1 data filename, " +
					"arg 2 java source file base path, " +
					"arg 3 java test file base path!");
			return;
		}
		
		try
		{
			ValueClassGenerator generator = new ValueClassGenerator(args[0], args[1], args[2]);
			// The result is not checked; for a rejected line the message generate writes to
			// standard error is the only report.
			generator.generate();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

}
