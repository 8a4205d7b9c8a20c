/*
 * Tests the annotation-driven class reader by comparing its rendered mapping text with expected
 * strings. The reader is built with style 1, so camel-case member names appear as snake-case
 * mapping names, such as modifiedTime giving modified_time. Each nested fixture type exercises one
 * annotation or one shape of class, such as inheritance, explicit mapping, generics or arrays.
 * Four tests cover method mappings, member mappings and the inputs the reader refuses, and for
 * refusals they check which cause is wrapped.
 */
package com.taobao.top.traffic.mapping.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

import com.taobao.top.traffic.mapping.MappingException;
import com.taobao.top.traffic.mapping.MethodMapping;
import com.taobao.top.traffic.mapping.annotation.Case;
import com.taobao.top.traffic.mapping.annotation.ExceptionExpress;
import com.taobao.top.traffic.mapping.annotation.ExplicitMapping;
import com.taobao.top.traffic.mapping.annotation.Ignore;
import com.taobao.top.traffic.mapping.annotation.MappingName;
import com.taobao.top.traffic.mapping.annotation.MappingPrefix;
import com.taobao.top.traffic.mapping.annotation.MappingPrefixType;
import com.taobao.top.traffic.mapping.annotation.MappingType;
import com.taobao.top.traffic.mapping.annotation.MethodCall;
import com.taobao.top.traffic.mapping.annotation.Name;
import com.taobao.top.traffic.mapping.annotation.OutputApiName;
import com.taobao.top.traffic.mapping.annotation.ServiceInterface;
import com.taobao.top.traffic.mapping.annotation.Switch;

public class MappingClassReaderTest {
	/**
	 * Canonical-name prefix of the nested fixtures, so P + "Part" is how the rendered text names
	 * Part.
	 */
	static final String P = "com.taobao.top.traffic.mapping.config.MappingClassReaderTest.";
	final MappingClassReader reader = new MappingClassReader(1);

	public interface Service {
		@ServiceInterface(name = "svc", version = "1.0")
		@MethodCall("item.get")
		@ExceptionExpress("result.code != 0")
		Part get(long id, Part query);
	}

	public interface Broken {
		@MethodCall
		Part noExpress();

		@MethodCall
		@ExceptionExpress("no operator")
		Part badExpress();
	}

	public static class Part {
		private int no;
		public int getNo() { return no; }
	}

	public static class Names extends ArrayList<String> {
		private static final long serialVersionUID = 1L;
	}

	/**
	 * Each field except secret has a matching expected line in memberMappings.
	 */
	public static class Bean {
		@MappingName("num_iid") private long numIid;
		@Name("a.b") private String title;
		@Ignore private String secret;
		@MappingType(Names.class) private Object tags;
		/**
		 * The expected text shows prefix=p_/CHILDREN on part, while its child still renders as no
		 * -> no.
		 */
		@MappingPrefix(value = "p_", type = MappingPrefixType.CHILDREN) private Part part;
		@OutputApiName("out") private Date modifiedTime;
		@Switch(cases = @Case(value = "1", mappingValue = "true", sourceType = @MappingType(int.class)), defaultMappingValue = "false")
		private boolean flag;
		@MappingName("parts,part") private List<Part> parts;
		private Set<Integer> ids;
		private int[][] grid;
		public long getNumIid() { return numIid; }
		public String getTitle() { return title; }
		public String getSecret() { return secret; }
		public Object getTags() { return tags; }
		public Part getPart() { return part; }
		public Date getModifiedTime() { return modifiedTime; }
		public boolean isFlag() { return flag; }
		public List<Part> getParts() { return parts; }
		public Set<Integer> getIds() { return ids; }
		public int[][] getGrid() { return grid; }
	}

	@ExplicitMapping
	public static class Explicit {
		@MappingName("shown") private int a;
		private int b;
		public int getA() { return a; }
		public int getB() { return b; }
	}

	public static class Base {
		private int baseId;
		public int getBaseId() { return baseId; }
	}

	/**
	 * The expected text lists the class's own name before the inherited baseId.
	 */
	public static class Child extends Base {
		private String name;
		public String getName() { return name; }
	}

	public static class WithMap {
		private Map<String, String> attrs;
		public Map<String, String> getAttrs() { return attrs; }
	}

	/**
	 * An int member with mappingValue x is expected to be refused, with the cause message "class
	 * switch mapping".
	 */
	public static class BadCase {
		@Switch(cases = @Case(value = "1", mappingValue = "x", sourceType = @MappingType(int.class))) private int n;
		public int getN() { return n; }
	}

	@Test
	public void methodMappings() throws Exception {
		List<MethodMapping<Object>> mappings = reader.getMethodMappingByClass(Service.class);
		assertEquals(1, mappings.size());
		// Arguments are named after their types. The argument Part is expected as an object
		// mapping, and the returned Part as a map carrying the error expression.
		assertEquals("svc:1.0\n  call get -> item.get\n    long -> long: long\n"
				+ "    part -> part: " + P + "Part = object " + P + "Part\n      no -> no: int\n"
				+ "  response " + P + "Part error if result.code != 0 = map\n    no -> no: int", mappings.get(0).toString());
		// The longer overload replaces the interface name, version and mapping name taken from the
		// annotations.
		String overridden = reader.getMethodMapping(Service.class.getMethod("get", long.class, Part.class), false, "svc2", "2.0", "alias").toString();
		assertTrue(overridden, overridden.startsWith("svc2:2.0\n  call get -> alias\n"));
	}

	@Test
	public void memberMappings() throws Exception {
		String bean = reader.getMemberMapping(Bean.class, false, "bean", "bean").toString();
		for (String member : new String[] { "bean -> bean: " + P + "Bean = map bean\n", "numIid -> num_iid: long",
				"title -> title: java.lang.String path=a.b", "tags -> tags: java.util.List = list: java.lang.String",
				"part -> part: " + P + "Part prefix=p_/CHILDREN = map part\n    no -> no: int",
				"modifiedTime -> modified_time: java.util.Date output=out", "flag -> flag: boolean switch{1=true} default=false",
				"parts -> parts: java.util.List = list of part: map\n    no -> no: int",
				"ids -> ids: java.util.Set = set: java.lang.Integer", "grid -> grid: int[][] = array: array: int" })
			assertTrue(bean, bean.contains(member));
		assertFalse(bean.contains("secret"));
		assertEquals("e -> e: " + P + "Explicit = map e\n  a -> shown: int", reader.getMemberMapping(Explicit.class, false, "e", "e").toString());
		assertEquals("c -> c: " + P + "Child = object " + P + "Child\n  name -> name: java.lang.String\n  baseId -> base_id: int",
				reader.getObjectMapping(Child.class, true, "c", "c").toString());
		// Passing objectCall makes the list items object mappings, where reading Bean above gave
		// map items for the same field.
		assertEquals("parts -> parts: java.util.List = list of part: object " + P + "Part\n  no -> no: int",
				reader.getMemberMappingFromType(Bean.class.getDeclaredField("parts").getGenericType(), false, "parts", "parts,part", MappingReader.objectCall).toString());
		// Given an instance and one name, that name serves as both the name and the mapping name,
		// and the result is a map.
		assertEquals("p -> p: " + P + "Part = map p\n  no -> no: int", reader.getMemberMapping(new Part(), false, "p").toString());
	}

	@Test
	public void refusedMethods() throws Exception {
		for (String method : new String[] { "noExpress", "badExpress" }) {
			try {
				// The reader wraps the cause of a refusal in an IllegalStateException; the
				// assertion below checks which cause each method gives.
				reader.getMethodMapping(Broken.class.getMethod(method));
				fail(method);
			} catch (IllegalStateException e) {
				assertEquals(method, method.equals("noExpress") ? NullPointerException.class : MappingException.class, e.getCause().getClass());
			}
		}
	}

	@Test
	public void refusedMembers() throws Exception {
		try {
			reader.getMemberMapping(WithMap.class, false, "m", "m");
			fail();
		} catch (MappingException e) {
			// For member mappings the refusal is a MappingException, and its cause carries the
			// reason.
			assertEquals("map is not supported in MappingClassReader", e.getCause().getMessage());
		}
		try {
			reader.getMemberMapping(BadCase.class, false, "b", "b");
			fail();
		} catch (MappingException e) {
			assertEquals("class switch mapping", e.getCause().getMessage());
		}
	}
}
