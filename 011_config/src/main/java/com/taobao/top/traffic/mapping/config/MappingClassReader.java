/*
 * Builds mapping descriptors by reflection from Java classes, generic types, sample objects and
 * annotated methods. getMethodMapping turns a MethodCall method into a call mapping over its
 * parameter types and a response mapping over its return type. Each type is dispatched by
 * getMemberMappingFromType to list, set, array, primitive-like or bean handling, recursing into
 * element and component types. Beans are read through their no-argument get/is methods, each
 * paired with a same-named field whose annotations decide aliasing, skipping, switching and
 * prefixes. The memberCall/objectCall flag chooses a MapMapping-based or ObjectMapping-based bean
 * result and is carried down every recursion, while a comma-separated mapping name is split so the
 * first segment names the member and the rest goes to its element or component.
 */
package com.taobao.top.traffic.mapping.config;

import com.alibaba.common.lang.StringUtil;
import com.taobao.top.traffic.mapping.ArrayMapping;
import com.taobao.top.traffic.mapping.DefaultSwitcher;
import com.taobao.top.traffic.mapping.ExceptionExpressInfo;
import com.taobao.top.traffic.mapping.ListMapping;
import com.taobao.top.traffic.mapping.MapMapping;
import com.taobao.top.traffic.mapping.Mapping;
import com.taobao.top.traffic.mapping.MappingException;
import com.taobao.top.traffic.mapping.MemberMapping;
import com.taobao.top.traffic.mapping.MethodCallMapping;
import com.taobao.top.traffic.mapping.MethodMapping;
import com.taobao.top.traffic.mapping.MethodResponseMapping;
import com.taobao.top.traffic.mapping.ObjectMapping;
import com.taobao.top.traffic.mapping.OperationCodeException;
import com.taobao.top.traffic.mapping.SetMapping;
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

import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;

public class MappingClassReader extends MappingReader {
	public MappingClassReader() {
	}
	public MappingClassReader(int style) {
		super(style);
	}
	/**
	 * Defaults the call flag to memberCall, so a bean argument becomes a MapMapping-based mapping.
	 */
	public <T> MemberMapping<T> getMemberMapping(T object)throws MappingException,InstantiationException, IllegalAccessException{
		return getMemberMapping(object, memberCall);
	}
	public <T> MemberMapping<T> getMemberMapping(T object, boolean includeSuperClass,
			String mappingName)throws MappingException,InstantiationException, IllegalAccessException{
		return getMemberMapping(object, includeSuperClass, mappingName, memberCall);
	}
	/**
	 * Reads no superclass members and uses an empty mapping name.
	 */
	public <T> MemberMapping<T> getMemberMapping(T object, int callFrom) throws MappingException,InstantiationException, IllegalAccessException{
		return getMemberMapping(object, false, "", callFrom);
	}
	/**
	 * Returns null only for a null object; every other branch yields a mapping or throws, and the
	 * checks run in the order shown.
	 */
	public <T> MemberMapping<T> getMemberMapping(T object, boolean includeSuperClass,
			String mappingName, int callFrom) throws MappingException,InstantiationException, IllegalAccessException{
		if(object == null)
			return null;
		// A Class argument is not mapped itself; its generic superclass is. A class declared as
		// extending ArrayList<Bar> yields a list-of-Bar mapping, while a class extending Object
		// yields the primitive-like mapping stored for java.lang.Object.
		if(object instanceof Class){
			return getMemberMappingFromType(((Class<?>)object).getGenericSuperclass(), includeSuperClass,mappingName, mappingName, callFrom);
		}
		if(isPrimitiveProperty(object.getClass()))
			return (MemberMapping<T>) getMemberMappingFromPrimitive(object.getClass().getCanonicalName(), mappingName, mappingName);
		if(object.getClass().isArray())
			return getMemberMappingFromArray(object.getClass(), includeSuperClass, mappingName, mappingName, callFrom);
		// List and Set instances are typed by their own class's generic superclass, so the element
		// type resolves only for a subclass that fixes it, such as new ArrayList<Bar>(){}. The
		// name arguments are not passed on here.
		if(List.class.isAssignableFrom(object.getClass())){
			return getMemberMappingFromType(object.getClass().getGenericSuperclass(), false, "","", callFrom);
		}
		if(Set.class.isAssignableFrom(object.getClass())){
			return getMemberMappingFromType(object.getClass().getGenericSuperclass(), false, "","", callFrom);
		}
		if(isPrimitiveProperty(object.getClass())){
			return (MemberMapping<T>) getMemberMappingFromPrimitive(object.getClass().getCanonicalName(), "", mappingName);
		}		
		// Any other object is read as a bean of its runtime class, with the bean kind chosen by
		// the call flag.
		if(callFrom == MappingReader.objectCall)
			return getObjectMapping(object.getClass(), includeSuperClass, mappingName, mappingName);
		return getMemberMapping(object.getClass(), includeSuperClass, mappingName, mappingName);
	}	
	/**
	 * getMethods scans only public methods, inherited ones included; those without MethodCall are
	 * skipped, and the list follows the reflection array's order.
	 */
	public List<MethodMapping<Object>> getMethodMappingByClass(Class<?> clazz) throws MappingException {
		List<MethodMapping<Object>> mappings = new ArrayList<MethodMapping<Object>>();
		Method[] methods = clazz.getMethods();
		for (Method method : methods) {
			if (method.getAnnotation(MethodCall.class)!=null){
				MethodMapping<Object> api = getMethodMapping(method);
				mappings.add(api);
			}
		}
		return mappings;
	}
	/**
	 * Maps with no superclass members and no name overrides; every exception, MappingException
	 * included, is rethrown wrapped in IllegalStateException.
	 */
	public <R> MethodMapping<R> getMethodMapping(Method method)throws MappingException{
		try {
			return getMethodMapping(method, false,"","","");
		} catch(Exception e){
			throw new IllegalStateException(e);
		}
	}
	@SuppressWarnings("unchecked")
	public <R> MethodMapping<R> getMethodMapping(Method method, boolean includeSuperClass, String interfaceName, String interfaceVersion, String mappingName)
	throws MappingException{
		if(method == null)
			return null;
		MethodMapping<R> methodMapping = new MethodMapping<R>();
		Annotation[] annotations = method.getAnnotations();
      	// Takes interface name and version from ServiceInterface; non-blank arguments take
      	// precedence over the annotation.
      	methodMapping = setMethodMappingInterface(methodMapping,interfaceName,interfaceVersion,annotations);
      	// The method is expected to carry ExceptionExpress; its value is applied to the response
      	// mapping below only when non-blank.
      	String exception = method.getAnnotation(ExceptionExpress.class).value();
		Type[] paramTypes = method.getGenericParameterTypes();
		Type returnType = method.getGenericReturnType();
		MethodCallMapping methodCallMapping = new MethodCallMapping();
		methodCallMapping.setName(method.getName());
		MethodCall annotation = method.getAnnotation(MethodCall.class);
		if(annotation!= null){
			String tmp = annotation.value();
			if(!StringUtil.isBlank(tmp))
				methodCallMapping.setMappingName(StringUtil.trim(tmp));
		}
      	// Mapping name precedence: a non-blank mappingName argument, then a non-blank MethodCall
      	// value, then the Java method name.
      	if(!StringUtil.isBlank(mappingName))
      		methodCallMapping.setMappingName(StringUtil.trim(mappingName));
      	else if(annotation == null || StringUtil.isBlank(annotation.value()))
      		methodCallMapping.setMappingName(method.getName());
		// Parameters are mapped with objectCall, so bean parameters become ObjectMapping-based;
		// each passes through mappingConnver and is added in declaration order.
		for (Type type : paramTypes) {
			MemberMapping<?> memberMapping = getMemberMappingFromType(type,includeSuperClass,"","", objectCall);
			if(memberMapping == null)
				throw new MappingException("error in methodCallMapping:" + method.getName() + ",member " + type + " is null");
			methodCallMapping.addParameterMapping(
					mappingConnver.connver((MemberMapping<Object>)memberMapping));			
		}
		MethodResponseMapping<R> methodResponseMapping = new MethodResponseMapping<R>();
		// The return type uses memberCall, so a bean result becomes MapMapping-based. The call
		// mapping is attached only together with a non-null response mapping.
		MemberMapping<R> mm = getMemberMappingFromType(returnType,includeSuperClass,"","", memberCall);
		if(mm != null){
			if(!StringUtil.isBlank(exception))
			{ExceptionExpressInfo ee = ExceptionExpressInfo.create(exception);
			mm.setExceptionExpress(ee);}
			methodResponseMapping.setParameterMapping(mm);
			methodMapping.setMethodCallMapping(methodCallMapping);
			methodMapping.setMethodResponseMapping(methodResponseMapping);
		}else{
			throw new MappingException("returnType:member "+returnType+" is null");
		}
		return methodMapping;
	}	
	/**
	 * Builds a MapMapping for a bean from its no-argument get/is methods. The MapMapping takes the
	 * first comma segment of mappingName, e.g. "user,item" gives "user".
	 */
	@SuppressWarnings("unchecked")
	public <T> MemberMapping<T> getMemberMapping(Class<?> klass, boolean includeSuperClass,String name,String mappingName) 
	throws MappingException{
		if (klass == null)
			throw new MappingException("class can't be null");
		// A null class loader means the bootstrap loader, i.e. a JDK class, so its superclass
		// members are never scanned.
		if(klass.getClassLoader() == null)
			includeSuperClass = false;
		// With includeSuperClass, getMethods and getFields return only public members, so a getter
		// is paired only with a public field. Otherwise only this class's own declared members are
		// used.
		Method[] methods = includeSuperClass? klass.getMethods() : klass.getDeclaredMethods();
		Field[] fields = includeSuperClass? klass.getFields() : klass.getDeclaredFields();
		boolean explicitMapping = getExplicitMapping(klass);
		MapMapping mmp = new MapMapping(StringUtils.substringBefore(mappingName,",").trim());
		for(int i =0;i < methods.length;i++){
			MemberMapping<?> memberMapping = null;
			try{
				Method method = methods[i];
				String methodName = method.getName(); 
				String key = "";
				// Derives the property key from the getter name: "getName" gives "name", "getX"
				// gives "x" and "isActive" gives "active". "getURL" stays "URL" because its second
				// letter is upper case, while "getter" and "get" fail the upper-case and length
				// checks and are skipped.
				if(methodName.startsWith("get"))
					key = methodName.substring(3);
				else if(methodName.startsWith("is"))
					key = methodName.substring(2);
				if(key.length()>0 && Character.isUpperCase(key.charAt(0)) &&  method.getParameterTypes().length == 0){
					if(key.length()==1)
						key = key.toLowerCase();
					else if (!Character.isUpperCase(key.charAt(1))){
						key = key.substring(0,1).toLowerCase() + key.substring(1);
					}
					// A getter without a same-named field gets a null field and so adds no member;
					// for example, getClass gives key "class" with no such field.
					Field field = checkInFields(fields,key);
					memberMapping = getMemberMappingFromField(field,includeSuperClass,key,name, memberCall,explicitMapping);
					if (memberMapping != null)
						mmp.addMemberMapping(memberMapping);
				}
			}catch (Exception e) {
				// A failure on any single getter aborts the whole class, wrapped in
				// MappingException.
				throw new MappingException(e);
			}
		}
		MemberMapping<T> mem = new MemberMapping<T>(klass.getCanonicalName(),mmp);		
		// Name and mapping name are set only for a non-blank name. The mapping name then comes
		// from the first comma segment of mappingName via getString, or else from the trimmed
		// name.
		if(!StringUtil.isBlank(name)){
			mem.setName(name);
			if(!StringUtil.isBlank(mappingName)){
				String mName = StringUtil.substringBefore(mappingName,",").trim();
				mem.setMappingName(getString(mName));
			}else
				mem.setMappingName(StringUtil.trim(name));
		}
		return mem;		
	}
	/**
	 * True only when the class itself carries ExplicitMapping; getMemberMappingFromField then
	 * skips fields that have no MappingName alias.
	 */
	private boolean getExplicitMapping(Class<?> klass) {
		ExplicitMapping annotation = klass.getAnnotation(ExplicitMapping.class);
		if (annotation != null)
			return true;
		return false;
	}
	/**
	 * Like getMemberMapping, but builds an ObjectMapping and collects members from the class and,
	 * when allowed, from its superclasses.
	 */
	public <T> MemberMapping<T> getObjectMapping(Class<?> klass, boolean includeSuperClass,String name,String mappingName) 
	throws MappingException{
		if (klass == null)
			throw new MappingException("class can't be null");
		if(klass.getClassLoader() == null)
			includeSuperClass = false;
		ObjectMapping<T> om = null;
		try{
			om = new ObjectMapping<T>(klass.getCanonicalName());
		}catch (Exception e) {
			e.printStackTrace();
		}
		boolean explicitMapping = getExplicitMapping(klass);
		// Fills om in place, adding members in reflection order with subclass members first.
		getMemberMappingSuperClass(klass, includeSuperClass, name, explicitMapping,om);
		MemberMapping<T> mem = new MemberMapping<T>(klass.getCanonicalName(),om);
		if(!StringUtil.isBlank(name)){
			mem.setName(name);
			if(!StringUtil.isBlank(mappingName)){
				String mName = StringUtil.substringBefore(mappingName,",").trim();
				mem.setMappingName(getString(mName));
			}else
				mem.setMappingName(StringUtil.trim(name));
		}
		return mem;		
	}
	/**
	 * Walks one class level at a time using declared members only, so a getter is paired only with
	 * a field declared in the same class. Recursion stops at a class whose simple name is Object,
	 * or at one without a superclass, and the starting class's explicitMapping flag is reused at
	 * every level.
	 */
	public <T> void getMemberMappingSuperClass(Class<?> klass, boolean includeSuperClass,String name, boolean explicitMapping,ObjectMapping<T> om) throws MappingException {
		if (klass.getSimpleName().equals("Object"))
			return;
		Method[] methods = klass.getDeclaredMethods();
		Field[] fields = klass.getDeclaredFields();
		for (int i = 0; i< methods.length; i++) {
			MemberMapping<?> memberMapping = null;
			try{
				Method method = methods[i];
				String methodName = method.getName();
				String key = "";
				if (methodName.startsWith("get"))
					key = methodName.substring(3);
				else if (methodName.startsWith("is"))
					key = methodName.substring(2);

				if (key.length() > 0
						&& Character.isUpperCase(key.charAt(0))
						&& method.getParameterTypes().length == 0
						) {
					if (key.length() == 1)
						key = key.toLowerCase();
					else if (!Character.isUpperCase(key.charAt(1))) {
						key = key.substring(0, 1).toLowerCase()
								+ key.substring(1);
					}
					Field field = checkInFields(fields, key);
					// Passes objectCall down, so nested beans also become ObjectMapping-based.
					memberMapping = getMemberMappingFromField(field,
							includeSuperClass, key, name,objectCall,explicitMapping);
					if (memberMapping != null)
						om.addMemberMapping(memberMapping);
				}
			}catch (Exception e) {
				throw new MappingException(e);
			}
		}
		if (includeSuperClass && klass.getSuperclass() != null) {
			getMemberMappingSuperClass(klass.getSuperclass(),
					includeSuperClass, name, explicitMapping,om);
		}
	}	
	@SuppressWarnings("unchecked")
	protected <T,M> MemberMapping<T> getMemberMappingFromArray(Class<?> clazz
			, boolean includeSuperClass, String name,String mappingName, int callFrom) throws MappingException{
		// Splits at the first comma: "arr,elem,sub" gives mapping name "arr", itemName "elem,sub"
		// handed to the component, and component name "elem".
		String itemName = StringUtils.substringAfter(mappingName,",").trim();
		mappingName = StringUtils.substringBefore(mappingName,",").trim();
		String componentName = StringUtils.substringBefore(itemName,",").trim();
		if (clazz.isArray()) {
			MemberMapping<T> mm = null;
			ArrayMapping<T,M> arrayMapping = null;
			Class<?> klass = clazz.getComponentType();
			// The component is checked in order: primitive-like, nested array, then bean by the
			// call flag. A nested array recurses with itemName, so each dimension consumes one
			// comma segment, and any other flag leaves arrayMapping null and throws below.
			if (isPrimitiveProperty(klass)) {
				MemberMapping<M> memberMapping = null;
				try {
					memberMapping = (MemberMapping<M>) getMemberMappingFromPrimitive(klass.getCanonicalName(),"",itemName);
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
				if (memberMapping == null)
					throw new MappingException(
							"getMemberMappingFormPrimitive error in getArrayMapping");
				arrayMapping = new ArrayMapping<T,M>(memberMapping.getMapping());
			} else if (klass.isArray()) {
				MemberMapping<M> memberMapping = getMemberMappingFromArray(klass,
						includeSuperClass, "",itemName, callFrom);
				if (memberMapping == null)
					throw new MappingException(
							"getArrayMapping error in getArrayMapping");
				arrayMapping = new ArrayMapping<T,M>( memberMapping.getMapping());

			} else if (callFrom == MappingReader.memberCall) {
				MemberMapping<M> memberMapping = getMemberMapping(klass,
						includeSuperClass, "",itemName);
				if (memberMapping == null)
					throw new MappingException(
							"getMemberMappingFormPrimitive error in getArrayMapping");
				arrayMapping = new ArrayMapping<T,M>( memberMapping.getMapping());
			} else if(callFrom == MappingReader.objectCall){
				MemberMapping<M> memberMapping = getObjectMapping(klass,
						includeSuperClass, "",itemName);
				if (memberMapping == null)
					throw new MappingException(
							"getMemberMappingFormPrimitive error in getArrayMapping");
				arrayMapping = new ArrayMapping<T,M>( memberMapping.getMapping());
			}
			if (arrayMapping != null){
				if(!StringUtil.isBlank(componentName))
					arrayMapping.setComponentName(getString(componentName));
				// The member's type name comes from the array mapping's own type, not from clazz.
				mm = new MemberMapping<T>(arrayMapping.getMappingType()
						.getCanonicalName(), arrayMapping);
				// A non-blank name sets both name and mapping name; a non-blank mappingName then
				// replaces the mapping name via getString.
				if(!StringUtil.isBlank(name))
				{
					mm.setName(name);
					mm.setMappingName(StringUtil.trim(name));
				}
				if(!StringUtil.isBlank(mappingName))
					mm.setMappingName(getString(mappingName));
				return mm;
			}
			throw new MappingException("arrayMapping can't be null");
		}
		throw new MappingException("getArrayMapping should get from an array");
	}
	/**
	 * Looks up a stored mapping by canonical type name, such as "int" or "java.lang.String".
	 * Naming is applied only for a non-blank name, and mappingName's first comma segment takes
	 * precedence over the trimmed name.
	 */
	protected MemberMapping<?> getMemberMappingFromPrimitive(String resultType, String name,String mappingName)
	throws MappingException, InstantiationException, IllegalAccessException {
			Mapping<?> mapping = mappingFactory.getMappingFromStore(resultType);
			MemberMapping<?> memberMapping = new MemberMapping(mapping);
			if(!StringUtil.isBlank(name)){				
				try{
					memberMapping.setName(name);
					if(!StringUtil.isBlank(mappingName)){
						String mName = StringUtil.substringBefore(mappingName,",").trim();
						memberMapping.setMappingName(getString(mName));
					}else
						memberMapping.setMappingName(StringUtil.trim(name));
				}catch(Exception e){
					// Any failure while naming is reported as a non-primitive type.
					throw new MappingException(resultType + " is not primitive, check your type");
				}				
			}
			return memberMapping;		
	}
	/**
	 * Central dispatcher from a reflective Type to a mapping. List and Set parameterizations
	 * recurse into their first type argument and generic arrays into their component, while Map is
	 * rejected. Plain arrays and primitive-like classes go to their helpers, and other classes
	 * become beans by the call flag.
	 */
	@SuppressWarnings("unchecked")
	public <T,M,E> MemberMapping<T> getMemberMappingFromType(Type type
			, boolean includeSuperClass, String name,String mappingName, int callFrom)
	  	throws MappingException{
		MemberMapping<T> memberMapping = null;
	  	// Example: mappingName "items,item,name" gives mapping name "items", itemName "item,name"
	  	// passed to the element, and component name "item". The element in turn uses "item" as its
	  	// mapping name and "name" for its own component.
	  	String itemName = StringUtils.substringAfter(mappingName,",").trim();
	  	String componentName = StringUtils.substringBefore(itemName,",").trim();
	  	mappingName = StringUtils.substringBefore(mappingName,",").trim();
		if(type != null){
			// Resolves the raw class first, e.g. List for List<Foo>; it throws when Class.forName
			// cannot load the derived name.
			Class<?> clazz = getClass(type);
			if (type instanceof ParameterizedType) {
				ParameterizedType pt = (ParameterizedType) type;
				Type[] types = pt.getActualTypeArguments();
				if (List.class.isAssignableFrom(clazz)) {
					ListMapping<M> listMapping = null;
					Type nextType = types[0];
					if(TypeVariable.class.isAssignableFrom(nextType.getClass()))
						System.out.println("MappingClassREader: TypeVariable:"+nextType.getClass()+" "+nextType.toString());
					MemberMapping<M> mm = getMemberMappingFromType(nextType,
							includeSuperClass, "",itemName,callFrom);
					if (mm == null)
						throw new MappingException("memberMapping in list shouldn't be null");
					listMapping = new ListMapping<M>(mm.getMapping());
					if(!StringUtil.isBlank(componentName))
						listMapping.setComponentName(getString(componentName));
					// The constructor receives the raw name and the first segment; both are set
					// again after the branches.
					memberMapping = new MemberMapping(name, mappingName, listMapping);
				} else if (Map.class.isAssignableFrom(clazz)) {
					throw new MappingException("map is not supported in MappingClassReader");
				} else if(Set.class.isAssignableFrom(clazz)){
					SetMapping<M> setMapping = null;
					Type nextType = types[0];
					MemberMapping<M> mm = getMemberMappingFromType(nextType,
							includeSuperClass, "",itemName,callFrom);
					if (mm == null)
						throw new MappingException("memberMapping in list shouldn't be null");
					setMapping = new SetMapping<M>(mm.getMapping());
					if(!StringUtil.isBlank(componentName))
						setMapping.setComponentName(getString(componentName));
					memberMapping = new MemberMapping(name, mappingName, setMapping);
				}
			} else if (type instanceof GenericArrayType) {
				ArrayMapping<T,M> arrayMapping = null;
				GenericArrayType gt = (GenericArrayType) type;
				Type componentType = gt.getGenericComponentType();
				MemberMapping<M> mm = getMemberMappingFromType(componentType,
						includeSuperClass,"",itemName, callFrom);
				if(mm == null){
					throw new MappingException("memberMapping of the genericArrayType should not be null "+ type.toString());
				}
				arrayMapping = new ArrayMapping<T,M>(mm.getMapping());
				if(!StringUtil.isBlank(componentName))
					arrayMapping.setComponentName(getString(componentName));
				memberMapping = new MemberMapping<T>(name,mappingName, arrayMapping);
			} else if ((type instanceof TypeVariable)||(type instanceof WildcardType)) {
				// type variables and wildcards produce no mapping
			} else if (clazz.isArray()) {
				memberMapping = getMemberMappingFromArray(clazz, includeSuperClass, "", itemName, callFrom);
			} else if (isPrimitiveProperty(clazz)) {
				try {
					memberMapping = (MemberMapping<T>) getMemberMappingFromPrimitive(clazz.getCanonicalName(), "", itemName);
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
			}else if(callFrom == MappingReader.memberCall) {
				memberMapping = getMemberMapping(clazz, includeSuperClass,"",itemName);
			} else if(callFrom == MappingReader.objectCall){
				memberMapping = getObjectMapping(clazz, includeSuperClass,"",itemName);
			} 
		}		
		// Applied after every branch: a non-blank name sets name and mapping name, then a
		// non-blank first segment of mappingName overrides the mapping name via getString.
		if (memberMapping != null){
			if(!StringUtil.isBlank(name)){
				memberMapping.setName(name);
				memberMapping.setMappingName(StringUtil.trim(name));
			}
			if(!StringUtil.isBlank(mappingName)){
				memberMapping.setMappingName(getString(mappingName));
			}
			return memberMapping;
		}
		// Reached when no branch produced a mapping, e.g. a parameterized type whose raw class is
		// neither List, Set nor Map, so callers never receive null from this method.
		throw new MappingException("memberMapping is null in type " + type);
	}
	/**
	 * Turns a Switch annotation into a DefaultSwitcher on the given mapping. Each Case pairs a
	 * source value parsed by its sourceType with a target produced by converting mappingValue
	 * through the member's own mapping.
	 */
	protected <T> MemberMapping<T> getMemberMappingFromSwitch(
			Switch switchAnnotation, MemberMapping<T> memberMapping) throws MappingException {
		if (switchAnnotation != null) {
			DefaultSwitcher switcher = new DefaultSwitcher() ;
			String defValue = switchAnnotation.defaultMappingValue();
			Case[] cases = switchAnnotation.cases();
			// Annotation elements are never null in Java, so the default target is always set.
			if (defValue != null)
				switcher.setDefaultTarget(defValue);
			for (Case scase : cases) {
				Class<?> srcType = scase.sourceType().value();
				String srcValue = scase.value();
				String targetValue = scase.mappingValue();
				try {
					// Conversion failures are rewrapped as MappingException; parse errors from
					// getValue, such as NumberFormatException, are not caught and propagate as
					// they are.
					Object target =memberMapping.mapping(targetValue,false);
					Object src = getValue(srcValue, srcType);
					switcher.addCase(src, target);
				} catch (OperationCodeException e) {
					throw new MappingException("operation exception in switch",e);
				} catch (MappingException e) {
					throw new MappingException("class switch mapping",e);
				}
			}
			// Attaches the switcher to the same instance that was passed in, which is then
			// returned.
			memberMapping.setSwitcher(switcher);
			return memberMapping;
		}
		return memberMapping;

	}	
	/**
	 * Builds a member from the field paired with a getter: key is the Java property name and
	 * becomes the member name, while mName (the MappingName alias, or else key) becomes the
	 * mapping name. Returns null for a null field, an Ignore(true) field, an enum field, or a
	 * field without an alias in an ExplicitMapping class.
	 */
	protected MemberMapping<?> getMemberMappingFromField(Field field, 
			boolean includeSuperClass, String key, String name, int callFrom, boolean explicitMapping) 
		throws MappingException, InstantiationException, IllegalAccessException{
		MemberMapping<?> memberMapping = null;
		if (field != null) {
			Type type = field.getGenericType();
			Class<?> fieldClass = getClass(type);
			Annotation[] annotations = field.getAnnotations();
			String aliases = "";
			String mName = "";
			String outputApiName = null;
			String[] ns = null;
			boolean isDiscarded = false;
			String prefix = "";
			MappingPrefixType prefixType = null;
			Switch switchAnnotation = null;
			for (Annotation annotation : annotations) {
				if (annotation.annotationType().equals(MappingName.class))
					aliases = ((MappingName) annotation).value();
				if (annotation.annotationType().equals(OutputApiName.class))
					outputApiName = ((OutputApiName) annotation).value();
				if (annotation.annotationType().equals(Ignore.class))
					isDiscarded = ((Ignore) annotation).value();
				if (annotation.annotationType().equals(Switch.class))
					switchAnnotation = (Switch) annotation;
				// MappingType replaces the declared type, and the type inspected becomes that
				// class's generic superclass. A class declared as extending ArrayList<Foo> is
				// therefore read as a list of Foo, while one extending Object is mapped as a bean
				// of itself.
				if (annotation.annotationType().equals(MappingType.class)) {
					fieldClass = ((MappingType) annotation).value();
					type = fieldClass.getGenericSuperclass();
				}
				// Name is split on dots, e.g. "a.b.c" gives three names; these take precedence
				// over names derived from the name argument below.
				if(annotation.annotationType().equals(Name.class)){
					String tmp = ((Name)annotation).value();
					ns = StringUtils.split(tmp,'.');
				}
				if (annotation.annotationType().equals(MappingPrefix.class)) {
					prefix = ((MappingPrefix) annotation).value();
					prefixType = ((MappingPrefix) annotation).type();
				}										
			}
			// The explicit-mapping check runs before Ignore; either one returns null, so the
			// getter adds no member.
			if(StringUtil.isBlank(aliases) && explicitMapping)
				return null;
			if(StringUtil.isBlank(aliases))
				mName = key;
			else			
				mName = aliases;					
			if (isDiscarded)
				return null;
			String resultType = fieldClass.getCanonicalName();
			// Dispatch looks at fieldClass first, so arrays and primitive-like classes never reach
			// the generic branches; parameterized and generic-array types then go to
			// getMemberMappingFromType.
			if (fieldClass.isArray()) {
				memberMapping = getMemberMappingFromArray(fieldClass,
						includeSuperClass, key, mName, callFrom);
			} else if (isPrimitiveProperty(fieldClass)) {
				memberMapping = getMemberMappingFromPrimitive(resultType, key, mName);
			} else if (type instanceof ParameterizedType) {
				memberMapping = getMemberMappingFromType(type, includeSuperClass,key,mName, callFrom);
			} else if (type instanceof GenericArrayType){
				memberMapping = getMemberMappingFromType(type, includeSuperClass,key,mName, callFrom);
			}else{
				if(fieldClass.isEnum())
					return null;
				if (callFrom == MappingReader.memberCall)
					memberMapping = getMemberMapping(fieldClass,
							includeSuperClass, key, mName);
				else
					memberMapping = getObjectMapping(fieldClass,
							includeSuperClass, key, mName);
			}		
			if (memberMapping != null) {

				// A dotted name argument such as "a.b" is stored as a path; a single segment sets
				// no names.
				if (name != null){
					String[] names = StringUtils.split(name, '.');
					if (names.length > 1) {
						memberMapping.setNames(names);
					} 
				}
				if(!ArrayUtils.isEmpty(ns)){
					memberMapping.setNames(ns);
				}
				if(switchAnnotation != null)
					memberMapping = getMemberMappingFromSwitch(
							switchAnnotation, memberMapping);
				// Prefix, prefix type and output name are set on every returned member, as an
				// empty string or null when their annotations are absent.
				memberMapping.setMappingPrefix(prefix);
				memberMapping.setMappingPrefixType(prefixType);
				memberMapping.setOutputApiName(outputApiName);
				
			}			
		}
		return memberMapping;
	}
	/**
	 * Returns the same instance it was given. The arguments are applied after the annotation loop,
	 * so non-blank arguments override the annotation's values.
	 */
	private <R> MethodMapping<R> setMethodMappingInterface(MethodMapping<R> methodMapping,String interfaceName,String interfaceVersion,Annotation[] annotations){
		for (Annotation annotation : annotations) {
			if (annotation.annotationType().equals(ServiceInterface.class)) {
				ServiceInterface interfaceAnnotation = (ServiceInterface)annotation;
				String name = interfaceAnnotation.name();
				String version = interfaceAnnotation.version();
				if(!StringUtil.isBlank(name))
					methodMapping.setInterfaceName(StringUtil.trim(name));
				if(!StringUtil.isBlank(version))
					methodMapping.setInterfaceVersion(StringUtil.trim(version));
			}			
		}
		if(!StringUtil.isBlank(interfaceName))
			methodMapping.setInterfaceName(StringUtil.trim(interfaceName));
		if(!StringUtil.isBlank(interfaceVersion))
			methodMapping.setInterfaceVersion(StringUtil.trim(interfaceVersion));
  	return methodMapping;
	}
	/**
	 * Parses a Case value into the source type's Java value; a primitive and its wrapper are
	 * treated alike, so int and Integer both give an Integer. For char only the first character
	 * after trimming is kept, e.g. " yes" gives 'y'. A null class gives null, and any other class
	 * throws MappingException.
	 */
	private Object getValue(String src, Class<?> clazz) throws MappingException{
		if(clazz == null)
			return null;
		if("String".equals(clazz.getCanonicalName())||String.class.equals(clazz))
			return String.valueOf(src);
		if(boolean.class.equals(clazz)||Boolean.class.equals(clazz))
			return Boolean.valueOf(src);
		if(int.class.equals(clazz)||Integer.class.equals(clazz))
			return Integer.valueOf(src);
		if(long.class.equals(clazz)||Long.class.equals(clazz))
			return Long.valueOf(src);
		if(char.class.equals(clazz)||Character.class.equals(clazz))
			return src.trim().charAt(0);
		if(byte.class.equals(clazz)||Byte.class.equals(clazz))
			return Byte.valueOf(src);
		if(float.class.equals(clazz)||Float.class.equals(clazz))
			return Float.valueOf(src);
		if(double.class.equals(clazz)||Double.class.equals(clazz))
			return Double.valueOf(src);
		throw new MappingException("the class in switch is not supported:" + clazz.getCanonicalName());
	}	
	/**
	 * Exact, case-sensitive name match; the first hit wins, and null is returned when none
	 * matches.
	 */
	private Field checkInFields(Field[] fields, String name) {
		for (Field field : fields) {
			if (field.getName().equals(name))
				return field;
		}
		return null;
	}	
	/**
	 * Derives a class name from Type.toString: "class com.x.Foo" gives "com.x.Foo", "int" stays
	 * "int", and generic text is cut at '<'. For an object array, "class [Ljava.lang.String;"
	 * gives the JVM name "[Ljava.lang.String;", which Class.forName accepts.
	 */
	private String getClassName(Type type) {
		if (type != null) {
			String[] strings = type.toString().split("[ ]");
			String result = "";
			if (strings.length > 1) {
				for (int i = 1; i < strings.length; i++) {
					result += strings[i];
				}
			} else
				result = strings[0];
			int index = result.indexOf('<');
			if (index > 0)
				result = result.substring(0, index);
			return result;
		}
		return "";
	}
	/**
	 * Resolves a Type to a Class. Parameterized types resolve to their raw class, and generic
	 * arrays to a zero-length array of the resolved component (List<String>[] gives List[].class).
	 * Other types resolve by name, with primitive names mapped to their TYPE constants because
	 * Class.forName cannot load them.
	 */
	private Class<?> getClass(Type type) throws MappingException{		
		if (type != null) {
			if (type instanceof ParameterizedType) {
				ParameterizedType pt = (ParameterizedType) type;
				Type rawType = pt.getRawType();
				return getClass(rawType);
			} else if (type instanceof GenericArrayType) {
				GenericArrayType gt = (GenericArrayType) type;
				Type ct = gt.getGenericComponentType();
				Object object;
				if (ct instanceof Class<?>) {
					object = Array.newInstance((Class<?>) ct, 0);
				} else {
					Class<?> c = getClass(ct);
					object = Array.newInstance(c, 0);
				}
				return object.getClass();
			}
			String name = getClassName(type);			
			if (name.equals("int"))
				return Integer.TYPE;			
			if (name.equals("byte"))
				return Byte.TYPE;			
			if (name.equals("short"))
				return Short.TYPE;			
			if (name.equals("long"))
				return Long.TYPE;			
			if (name.equals("float"))
				return Float.TYPE;			
			if (name.equals("double"))
				return Double.TYPE;			
			if (name.equals("boolean"))
				return Boolean.TYPE;			
			if (name.equals("void"))
				return Void.TYPE;			
			if (name.equals("char"))
				return Character.TYPE;
			try {
				// Loads through this class's defining loader, so a type visible only to another
				// loader fails here.
				return Class.forName(name);
			} catch (ClassNotFoundException e) {
				throw new MappingException("Class not found:" + type, e);
			}
		}
		throw new MappingException("type is null");
	}
	/**
	 * isAssignableFrom is checked from the class toward each wrapper, so supertypes count too:
	 * Number, Comparable, Serializable and CharSequence are all primitive-like. A Date subclass
	 * such as java.sql.Timestamp is not.
	 */
	private boolean isPrimitiveProperty(Class<?> clazz) {
		if (clazz.isPrimitive() || clazz.isAssignableFrom(Byte.class)
				|| clazz.isAssignableFrom(Short.class)
				|| clazz.isAssignableFrom(Integer.class)
				|| clazz.isAssignableFrom(Long.class)
				|| clazz.isAssignableFrom(Float.class)
				|| clazz.isAssignableFrom(Double.class)
				|| clazz.isAssignableFrom(Character.class)
				|| clazz.isAssignableFrom(String.class) 
				|| clazz.isAssignableFrom(Boolean.class)
				|| clazz.isAssignableFrom(Date.class)
				|| clazz.getCanonicalName().equals("java.lang.Object")
				)
			return true;
		return false;
	}

	/**
	 * Source of stored mappings for primitive-like types, looked up by canonical type name.
	 */
	private MappingFactory mappingFactory  = new DefaultMappingFactory();
	/**
	 * Converts each parameter mapping in getMethodMapping before it is added to the call mapping.
	 */
	MappingConnver mappingConnver = new MappingConnver();
}
