/*
 * Checks ValueClassGenerator, which reads a CSS value data file and writes Java classes into a
 * source folder and a test folder. The first test regenerates from the real data file and compares
 * each produced class byte for byte with the one under src/main/java, so a change to only one of
 * the two fails it. The second shows how malformed data lines are reported.
 */
package com.taobao.top.tbml.css.generator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.Collection;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ValueClassGeneratorTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void writesTheCommittedValueClassesFromTheDataFile() throws Exception {
		File src = tmp.newFolder("src");
		File test = tmp.newFolder("test");
		// The paths are relative to the working directory, so the test must run from the module
		// root.
		ValueClassGenerator.main(new String[] { "src/main/data/css-values.txt", src.getPath(), test.getPath() });
		Collection<File> generated = FileUtils.listFiles(src, new String[] { "java" }, true);
		// The count of 95 in each folder must change whenever the data file gains or loses a value
		// class.
		assertEquals(95, generated.size());
		assertEquals(95, FileUtils.listFiles(test, new String[] { "java" }, true).size());
		for (File file : generated) {
			File committed = new File("src/main/java", src.toPath().relativize(file.toPath()).toString());
			assertArrayEquals(file.getPath(), Files.readAllBytes(committed.toPath()), Files.readAllBytes(file.toPath()));
		}
	}

	@Test
	public void rejectsMalformedLines() throws Exception {
		File data = tmp.newFile("bad.txt");
		// One generator is reused; each generate call reads the file as written just before it.
		ValueClassGenerator generator = new ValueClassGenerator(data.getPath(), tmp.getRoot().getPath(), tmp.getRoot().getPath());
		FileUtils.writeStringToFile(data, "<Bad>: a | b\n", "GBK");
		// This line makes generate return false instead of throwing.
		assertFalse(generator.generate());
		FileUtils.writeStringToFile(data, "\n<Bad>\uff1a<A> | x\n", "GBK");
		try {
			generator.generate();
			fail();
		} catch (Exception expected) {
			// Line numbers count from 1 and include the blank first line.
			assertEquals("line: 2, invalid value: <A> | x", expected.getMessage());
		}
	}
}
