/*
 * Builds a Chinese change report between two parsed mapping documents, with the older one given
 * first. compareMapping checks the API name and HSF method, then the request members, then the
 * response's exception expression and members. compareMembers matches members by map key and calls
 * compareMember, which branches on member type into switch, object or list comparison. Each helper
 * returns newline-terminated text, and callers indent a nested report by turning each newline into
 * newline-plus-tab. compareMembers and compareSwitch remove matched keys from the current-side
 * maps, so the second document's maps are emptied of shared keys by a comparison.
 */
package com.taobao.top.turbo.mapping;

import com.taobao.top.turbo.domain.CaseDO;
import com.taobao.top.turbo.domain.ListMemberDO;
import com.taobao.top.turbo.domain.MappingDO;
import com.taobao.top.turbo.domain.MemberDO;
import com.taobao.top.turbo.domain.ObjectMemberDO;
import com.taobao.top.turbo.domain.PrimitiveMemberDO;
import com.taobao.top.turbo.domain.SwitchDO;

import java.util.Iterator;
import java.util.Map;

/**
 * Mapping文件比较
 *
 */
public class MappingCompare {
	/**
	 * A request or response section is added only when its sub-report is non-empty, so an empty
	 * result means no differences. Both documents and their method call and response objects must
	 * be non-null.
	 */
	public String compareMapping(MappingDO mappingLast,MappingDO mappingCurrent){
		StringBuffer sb= new StringBuffer();
		
		sb.append(compareString(mappingLast.getApiName(), mappingCurrent.getApiName(), "API名称"));
		sb.append(compareString(mappingLast.getHsfMethod(), mappingCurrent.getHsfMethod(), "HSF方法名"));
		
		Map<String, MemberDO> lastReq = mappingLast.getMethodCallDO().getMemberDOs();
		Map<String, MemberDO>  currentReq = mappingCurrent.getMethodCallDO().getMemberDOs();
		String reqCompare = compareMembers(lastReq,currentReq);
		if(reqCompare!=null && reqCompare.length()>0){
			sb.append("接口入参发生变化：\n\t");
			// Example: "a参数删除\nb参数删除\n" becomes "a参数删除\n\tb参数删除\n\t", so each line of the
			// sub-report sits one tab under its heading.
			sb.append(reqCompare.replace("\n", "\n\t"));
			sb.append("\n");
		}
		
		
		String exceptionExpressCompare=compareString(mappingLast.getMethodResponseDO().getExceptionExpress(), mappingCurrent.getMethodResponseDO().getExceptionExpress(), "exceptionExpress");
		String resCompare = compareMembers(mappingLast.getMethodResponseDO().getMemberDOs(), mappingCurrent.getMethodResponseDO().getMemberDOs());
		if(  (exceptionExpressCompare!=null && exceptionExpressCompare.length()>0)
				|| (resCompare!=null && resCompare.length()>0 )){
			sb.append("接口响应发生变化：\n\t");
			if(exceptionExpressCompare!=null && exceptionExpressCompare.length()>0){
				// The tab after the newline-terminated exception line keeps the member lines that
				// follow at the same indent.
				sb.append(exceptionExpressCompare);
				sb.append("\t");
			}
			if(resCompare!=null){
				sb.append(resCompare.replace("\n", "\n\t"));
			}
			sb.append("\n");
		}
		
		return sb.toString();
		
	}
	
	// 返回值为null or "" 表示无变化
	private String compareMembers(Map<String, MemberDO> last,Map<String, MemberDO>  current){
		StringBuffer sb = new StringBuffer();

		// Keys only in last are reported as deleted, and keys in both are compared and then
		// removed from current, so the second loop sees only additions. Example: last {a,b},
		// current {b,c} reports a as deleted, compares b and reports c as added.
		for(Iterator<String> ilast=last.keySet().iterator();ilast.hasNext();){
			String key=ilast.next();
			MemberDO lastDO = last.get(key);
			if(!current.containsKey(key)){
				sb.append(key);
				sb.append("参数删除\n");
				continue;
			}
			MemberDO currentDO=current.get(key);
			String memberCompare=compareMember(lastDO, currentDO);
			if(memberCompare!=null && memberCompare.length()>0){
				sb.append(key);
				sb.append("参数属性改变：\n\t");
				sb.append(memberCompare.replace("\n", "\n\t"));
				sb.append("\n");
			}
			//已比较的从current中移除
			current.remove(key);
		}
		for(Iterator<String> jcur=current.keySet().iterator();jcur.hasNext();){
			MemberDO currentDO=current.get(jcur.next());
			if(currentDO!=null){
				// Added members are reported by their apiName, not by their map key.
				sb.append(currentDO.getApiName());
				sb.append("参数增加\n");
			}
		}
		
		// 有时获取到空行 已空行\t结尾
		return sb.toString().replaceAll("\n(\t)*\n", "\n");
	}
	
	/**
	 * Returns null when either side is null. A member type change returns at once with only that
	 * change, because the subtype casts below need both sides to share a type.
	 */
	private String compareMember(MemberDO lastDO,MemberDO currentDO){
		if(lastDO==null || currentDO==null){
			return null;
		}
		StringBuffer sb=new StringBuffer();
		
		if(lastDO.getMemberType()!= currentDO.getMemberType() ){
			sb.append("Member类型由：");
			sb.append(lastDO.getMemberTypeName());
			sb.append(" 转变为：");
			sb.append(currentDO.getMemberTypeName());
			return sb.toString();
		}
		
		sb.append(compareString(lastDO.getName(), currentDO.getName(), "name"));
		sb.append(compareString(lastDO.getType(), currentDO.getType(), "type"));
		sb.append(compareString(lastDO.getApiName() , currentDO.getApiName() , "apiName"));
		sb.append(compareString(lastDO.getApiType(), currentDO.getApiType(), "apiType"));
		
		// memberType decides which subclass both sides are cast to; any other value leaves
		// memberCompare null and adds no nested section.
		String memberCompare=null;
		// 0:基本类型 1:对象 2:列表
		if(lastDO.getMemberType()==0){
			memberCompare = compareSwitch(((PrimitiveMemberDO)lastDO).getSwitchDO(), ((PrimitiveMemberDO)currentDO).getSwitchDO());
		}else if(lastDO.getMemberType()==1){
			memberCompare = compareMembers(  ((ObjectMemberDO)lastDO).getMemberDOs() ,  ((ObjectMemberDO)currentDO).getMemberDOs());
		}else if(lastDO.getMemberType()==2){
			ListMemberDO llastDO=(ListMemberDO)lastDO;
			ListMemberDO lcurrentDO=(ListMemberDO)currentDO;
			memberCompare = compareString(llastDO.getApiArrayItemName() , lcurrentDO.getApiArrayItemName() , "apiArrayItemName");
			
			// compareString never returns null, so this concatenation joins two strings, and an
			// unchanged item name adds "".
			memberCompare+= compareMembers(  llastDO.getMemberDOs() ,  lcurrentDO.getMemberDOs());
		}
		
		if(memberCompare!=null && memberCompare.length()>0){
			sb.append("Member改变：\n\t");
			sb.append(memberCompare.replace("\n", "\n\t"));
			sb.append("\n");
		}
		
		// Example: "x\n\t\ny" becomes "x\ny", which removes tab-only lines that nested indenting
		// can leave.
		return sb.toString().replaceAll("\n(\t)*\n", "\n");
	}
	
	/**
	 * Null on both sides means no change, and one null side reports the switch as added or removed
	 * without looking at cases. Cases are matched by key like members, and a null case map is
	 * treated as empty.
	 */
	private String compareSwitch(SwitchDO lastDO,SwitchDO currentDO){
		StringBuffer sb=new StringBuffer();
		if(lastDO==null && currentDO==null){
			return null;
		}
		else if(lastDO==null){
			return "新增Switch\n";
		}else if(currentDO==null){
			return "删除Switch\n";
		}
		
		sb.append(compareString(lastDO.getDefaultValue(), currentDO.getDefaultValue(), "defaultValue"));
		
		for(Iterator<String> ilast=lastDO.getCaseDOs()==null?null:lastDO.getCaseDOs().keySet().iterator();ilast!=null && ilast.hasNext();){
			String key=ilast.next();
			CaseDO lastCaseDO = lastDO.getCaseDOs().get(key);
			if(currentDO.getCaseDOs()==null || !currentDO.getCaseDOs().containsKey(key)){
				sb.append(key);
				sb.append(" case删除\n");
				continue;
			}
			CaseDO currentCaseDO=currentDO.getCaseDOs().get(key);
			sb.append(compareString(lastCaseDO.getType(), currentCaseDO.getType(), "type"));
			sb.append(compareString(lastCaseDO.getValue(), currentCaseDO.getValue(), "value"));
			sb.append(compareString(lastCaseDO.getApiType(), currentCaseDO.getApiType(), "apiType"));
			sb.append(compareString(lastCaseDO.getApiValue(), currentCaseDO.getApiValue(), "apiValue"));
			
			//已比较的从current中移除
			currentDO.getCaseDOs().remove(key);
		}
		// Only cases not removed by the first loop are left, so each is reported as added.
		for(Iterator<String> jcur=currentDO.getCaseDOs()==null?null:currentDO.getCaseDOs().keySet().iterator();jcur!=null && jcur.hasNext();){
			String key=jcur.next();
			CaseDO currentCaseDO=currentDO.getCaseDOs().get(key);			
			if(currentCaseDO!=null){
				sb.append(key);
				sb.append(" Case增加\n");
			}
		}
		
		return sb.toString().replaceAll("\n(\t)*\n", "\n");
	}
	
	// 返回值为null or "" 表示无变化
	private String compareString(String last,String current,String msg){
		
		// Example: ("a","b","name") gives "name已修改:a -> b\n", (null,"x","name") gives
		// "name已增加:x\n" and ("a",null,"name") gives "name已修改:a -> null\n". Two nulls or equal
		// values give "".
		StringBuffer sb=new StringBuffer();
		if(last!=null && ! last.equals(current)){
			sb.append(msg);
			sb.append("已修改:");
			sb.append(last);
			sb.append(" -> ");
			sb.append(current);
			sb.append("\n");
		}		
		else if(last==null && current!=null){
			sb.append(msg);
			sb.append("已增加:");
			sb.append(current);
			sb.append("\n");
		}
		return sb.toString();
	}
	
}
