/*
 * Holds one URL rule (allowed and blacklisted domains, flags for relative paths, anchors and
 * https, an optional regex and an optional callback), and filterURL applies it to a value,
 * returning the normalized URL or null to reject it. A value goes first through either the regex,
 * the anchor check or the relative/absolute path checks, then a per-character scan against
 * Global.urlValidCharMap, then the filter's own URL blacklist, and last through the callback.
 * Constructors and setters build the rule, copyFrom merges another rule into it, and toXML writes
 * it back out as a rule element.
 */
package com.taobao.top.tbml.config;

import com.taobao.top.tbml.attribute.AttributeCallback;
import com.taobao.top.tbml.common.Global;
import com.taobao.top.tbml.common.StringUtil;
import com.taobao.top.tbml.filter.TBMLFilter;
import com.taobao.top.tbml.groovy.TbmlGroovyEngine;

import java.net.URLDecoder;
import java.util.TreeSet;
import java.util.regex.Pattern;

/**
 * url 配置类
 * 
 */

public class UrlConfig{
	/**
	 * A name starting with '.' is a suffix rule; any other name must match the whole domain,
	 * ignoring case.
	 */
	public static class DomainInfo implements Comparable<DomainInfo>{
		protected String domainName;
		protected boolean fullMatch;
		
		public DomainInfo(String allowDomain){
			domainName = allowDomain;
			// An empty string throws StringIndexOutOfBoundsException here.
			fullMatch = (allowDomain.charAt(0)!='.');
		}
		
		public String getDomainName(){
			return domainName;
		}
		
		public boolean isFullMatch()
		{
			return fullMatch;
		}
		
		public boolean match(String szDomain){
			if (fullMatch)
				return szDomain.equalsIgnoreCase(domainName);
			else{
				// With ".taobao.com" (11 chars), "a.taobao.com" (12) compares its last 11 chars
				// and matches, while "taobao.com" (10) is rejected, so a suffix rule never matches
				// the bare domain.
				if (szDomain.length()<=domainName.length())
					return false;
				else
					return szDomain.substring(szDomain.length() - domainName.length()).equalsIgnoreCase(domainName);
			}
		}
		
		public String toString(){
			return domainName;
		}
		
		public int compareTo(DomainInfo o)
		{
			// Ordering is case-sensitive, so the TreeSet keeps both "A.com" and "a.com" but drops
			// exact duplicates.
			return domainName.compareTo(o.domainName);
		}
	}
	
	
	
	protected String id;
	/**
	 * 允许的域名列表
	 */
	protected TreeSet<DomainInfo> allowDomains;
	
	/**
	 * 域名黑名单
	 */
	protected TreeSet<DomainInfo> domainBlackList;
	
	/**
	 * 是否检查域名
	 */
	protected boolean checkDomain;
	
	/**
	 * 是否支持相对路径
	 */
	protected boolean supportRelativePath;
	
	/**
	 * 相对路径是否以/开头
	 */
	protected boolean relativePathStartWithSlash;
	
	/**
	 * 是否支持锚点
	 */
	protected boolean supportAnchor;
	
	/**
	 * 是否支持https://
	 */
	protected boolean supportHttps;
	
	/**
	 * 值的正则匹配
	 */
	protected Pattern valuePattern = null;
	
	/**
	 * 属性回调处理类
	 */
	protected AttributeCallback callback = null;
	
	public UrlConfig(){
		allowDomains = new TreeSet<DomainInfo>();
		domainBlackList = new TreeSet<DomainInfo>();
		checkDomain = true;
		supportRelativePath = false;
		relativePathStartWithSlash = true;
		supportAnchor = false;
		supportHttps = false;
	}
	
	public UrlConfig(boolean supportRelativePath, boolean relativePathStartWithSlash){
		this();
		
		this.supportRelativePath = supportRelativePath;
		this.relativePathStartWithSlash = relativePathStartWithSlash;
	}
	
	/**
	 * Sets the same defaults as the no-argument constructor without calling it.
	 */
	public UrlConfig(boolean checkDomain, boolean supportRelativePath, boolean relativePathStartWithSlash){
		this.allowDomains = new TreeSet<DomainInfo>();
		this.domainBlackList = new TreeSet<DomainInfo>();
		this.checkDomain = checkDomain;
		this.supportRelativePath = supportRelativePath;
		this.relativePathStartWithSlash = relativePathStartWithSlash;
		this.supportAnchor = false;
		this.supportHttps = false;
	}
	
	/**
	 * The given set is stored as is, so later addAllowDomains calls also change the caller's set.
	 */
	public UrlConfig(TreeSet<DomainInfo> allowDomains, boolean checkDomain, boolean supportRelativePath, boolean relativePathStartWithSlash){
		this.allowDomains = allowDomains;
		this.domainBlackList = new TreeSet<DomainInfo>();
		this.checkDomain = checkDomain;
		this.supportRelativePath = supportRelativePath;
		this.relativePathStartWithSlash = relativePathStartWithSlash;
		this.supportAnchor = false;
		this.supportHttps = false;
	}
	
	public UrlConfig(String[] allowDomainsArr, boolean checkDomain, boolean supportRelativePath, boolean relativePathStartWithSlash){
		this.allowDomains = new TreeSet<DomainInfo>();
		this.domainBlackList = new TreeSet<DomainInfo>();
		for(String szDomain: allowDomainsArr)
			this.allowDomains.add(new DomainInfo(szDomain));
		this.checkDomain = checkDomain;
		this.supportRelativePath = supportRelativePath;
		this.relativePathStartWithSlash = relativePathStartWithSlash;
		this.supportAnchor = false;
		this.supportHttps = false;
	}
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
	
	public TreeSet<DomainInfo> getAllowDomains(){
		return allowDomains;
	}
	
	public TreeSet<DomainInfo> getDomainBlackList(){
		return domainBlackList;
	}
	
	public void addAllowDomains(String[] allowDomainsArr){
		for(String szDomain: allowDomainsArr)
			this.allowDomains.add(new DomainInfo(szDomain));
	}
	
	public void addDomainBlackList(String[] domainBlackList){
		for(String szDomain: domainBlackList)
			this.domainBlackList.add(new DomainInfo(szDomain));
	}

	public boolean isCheckDomain() {
		return checkDomain;
	}

	public void setCheckDomain(boolean checkDomain) {
		this.checkDomain = checkDomain;
	}

	public boolean isSupportRelativePath() {
		return supportRelativePath;
	}

	public void setSupportRelativePath(boolean supportRelativePath) {
		this.supportRelativePath = supportRelativePath;
	}
	
	public boolean isRelativePathStartWithSlash(){
		return relativePathStartWithSlash;
	}
	
	public void setRelativePathStartWithSlash(boolean relativePathStartWithSlash){
		this.relativePathStartWithSlash = relativePathStartWithSlash;
	}
	
	public boolean isSupportAnchor(){
		return supportAnchor;
	}
	
	public void setSupportAnchor(boolean supportAnchor){
		this.supportAnchor = supportAnchor;
	}
	
	public boolean isSupportHttps(){
		return supportHttps;
	}
	
	public void setSupportHttps(boolean supportHttps){
		this.supportHttps = supportHttps;
	}
	
	public void setCallback(AttributeCallback callback){
		this.callback = callback;
	}
	
	public void setCallback(String className) throws Exception
	{
		// An empty name clears the callback; a name the Groovy engine cannot resolve leaves the
		// current callback in place.
		if(className.length() == 0)
			this.callback = null;
		else
		{
			Class<?> scriptClass = TbmlGroovyEngine.getJavaClassByGroovy(className);
			if(scriptClass != null)
			{
				this.callback = (AttributeCallback)scriptClass.newInstance();
			}
		}
	}
	
	public void setValuePattern(String regex){
		// filterURL uses matches(), so the pattern must cover the whole trimmed URL.
		valuePattern = Pattern.compile(regex, Pattern.DOTALL | Pattern.MULTILINE);
	}
	
	/**
	 * 设置值的正则匹配
	 * @param valuePattern
	 */
	public void setValuePattern(Pattern valuePattern){
		this.valuePattern = valuePattern;
	}
	
	/**
	 * 获取值得正则匹配
	 * @return
	 */
	public Pattern getValuePattern(){
		return valuePattern;
	}
	
	public boolean isDefaultConfig(){
		return "default".equals(id);
	}
	
	/**
	 * 从另一个规则中复制配置
	 * @param src
	 */
	public void copyFrom(UrlConfig src){
		id = src.id;
		// Domains are added to the sets already held, not swapped in; the pattern and callback
		// objects are shared with src.
		this.allowDomains.addAll(src.allowDomains);
		this.domainBlackList.addAll(src.domainBlackList);
		this.checkDomain = src.checkDomain;
		this.supportRelativePath = src.supportRelativePath;
		this.relativePathStartWithSlash = src.relativePathStartWithSlash;
		this.supportAnchor = src.supportAnchor;
		this.supportHttps = src.supportHttps;
		this.valuePattern = src.valuePattern;
		this.callback = src.callback;
	}
	
	public String toXML(){
		StringBuilder sbResult = new StringBuilder(256);
		sbResult.append("\t\t<rule");
		if (id!=null)
			sbResult.append(" id=\""+StringUtil.escapeXMLValue(id)+"\"");
		sbResult.append(" checkDomain=\""+checkDomain+"\"");
		if (supportRelativePath) sbResult.append(" supportRelativePath=\""+supportRelativePath+"\"");
		sbResult.append(" relativePathStartWithSlash=\""+relativePathStartWithSlash+"\"");
		if (supportAnchor) sbResult.append(" supportAnchor=\""+supportAnchor+"\"");
		if (supportHttps) sbResult.append(" supportHttps=\""+supportHttps+"\"");
		if (valuePattern!=null) sbResult.append(" regex=\""+StringUtil.escapeXMLValue(valuePattern.pattern())+"\"");
		if (callback!=null) sbResult.append(" callback=\""+callback.getClass().getName()+"\"");
		
		// With no allowed domains the element is self-closed and the blacklist is not written,
		// even when it has entries.
		if (allowDomains.size()==0)
		{
			sbResult.append("/>\n");
			return sbResult.toString();
		}
		
		TreeSet<DomainInfo> sortedAllowDomains = new TreeSet<DomainInfo>(allowDomains);
		sbResult.append(">\n");
		
		sbResult.append("\t\t\t<allowedDomains>\n");
		for(DomainInfo domain: sortedAllowDomains)
			sbResult.append("\t\t\t\t<domain value=\""+domain.getDomainName()+"\"/>\n");
		sbResult.append("\t\t\t</allowedDomains>\n\n");
		
		sortedAllowDomains = new TreeSet<DomainInfo>(domainBlackList);
		sbResult.append("\t\t\t<domainBlacklist>\n");
		for(DomainInfo domain: sortedAllowDomains)
			sbResult.append("\t\t\t\t<domain value=\""+domain.getDomainName()+"\"/>\n");
		sbResult.append("\t\t\t</domainBlacklist>\n");

		sbResult.append("\t\t</rule>\n");
		return sbResult.toString();
	}
	
	
	
	/**
	 * 执行过滤，返回经过过滤之后的URL。
	 * @param filter
	 *            当前过滤器
	 * @param url
	 *            需要过滤的URL
	 * @return String 返回的已经过滤过的URL字串；如果URL非法，返回空
	 */
	public String filterURL(TBMLFilter filter, String url)
	{
		if (url == null)
			return null;
		
		// Trimming comes first, so a value of only whitespace returns null.
		url = url.trim();
		if (url.length()==0)
			return null;

		int startPos;

		char[] chs = url.toCharArray();
		
		// When a regex is set it replaces the anchor, relative-path and domain checks; startPos 0
		// makes the character scan cover the whole string.
		if (valuePattern!=null){
			if (!valuePattern.matcher(url).matches())
				return null;
			else
				startPos = 0;
		}
		else{		
			// A lone "#" is accepted. Otherwise each character after '#' must be ASCII and in the
			// anchor maps, and startPos = length skips the URL character scan.
			if (supportAnchor && chs[0]=='#'){
				if (url.length()==1)
					startPos = 1;
				else
				{
					if (chs[1]>127 || !Global.anchorNameFirstValidCharMap[chs[1]])
						return null;
					for(int i=2;i<chs.length;i++)
						if (chs[i]>127 || !Global.anchorNameOtherValidCharMap[chs[i]])
							return null;
					startPos = chs.length;
				}
			}
			else if (!supportAnchor && url.equals("#"))
				return null;
			else{
				// relative paths skip the scheme and domain checks
				boolean isRelative = false;
				startPos = 0;
				if (supportRelativePath){
					if (relativePathStartWithSlash){
						if (url.charAt(0)=='/'){
							startPos = 1;
							isRelative = true;
						}
					}
					else if (!(url.length()>=7 && url.substring(0, 7).equalsIgnoreCase("http://"))
							&& !(supportHttps && url.length()>=8 && url.substring(0, 8).equalsIgnoreCase("https://"))
							)
						isRelative = true;
				}
				
				// Rejects relative values like "//host/x", "\\host" or "javascript:x"; "a/b:c"
				// passes because '/' comes before ':'.
				if (isRelative && hasSchemeOrAuthority(url))
					return null;
				
				if (!isRelative){
					if (url.length()<=7)
						return null;
					
					if (url.substring(0, 7).equalsIgnoreCase("http://"))
						startPos = 7;
					else if (supportHttps && url.length()>8 && url.substring(0, 8).equalsIgnoreCase("https://"))
						startPos = 8;
					else
						return null;
					
					// These indexes are searched from startPos, which is at least 7, so any hit is
					// greater than 0.
					int nSlashPos = url.indexOf('/', startPos);
					int nQuestionPos = url.indexOf('?', startPos);
					int anchorPos = url.indexOf("#", startPos);
					
					// insert a "/" after the domain when the path is missing
					int pos;
					if (nSlashPos>0){
						pos = nSlashPos;
						if (nQuestionPos>0 && nQuestionPos<pos)
							pos = nQuestionPos;
						if (anchorPos>0 && anchorPos<pos)
							pos = anchorPos;
						// chs was taken before this insertion, so the later character scan reads
						// the original characters.
						if (pos!=nSlashPos)
							url = url.substring(0, pos)+"/"+url.substring(pos);
					}
					else{
						// The host ends at the first of '?' and '#'.
						pos = (nQuestionPos>0 && (anchorPos<0 || nQuestionPos<anchorPos)) ? nQuestionPos : anchorPos;
						if (pos>0)
							url = url.substring(0, pos)+"/"+url.substring(pos);
						else
							pos = url.length();
					}

					if (checkDomain){
						// A port must parse and lie in 1..65535: "a.com:8080" passes, "a.com:" and
						// "a.com:x" return null.
						String szDomainPort = url.substring(startPos, pos);
						int nPos = szDomainPort.indexOf(':');
						String szDomain;
						if (nPos>0){
							szDomain = szDomainPort.substring(0, nPos);
							String szPort = szDomainPort.substring(nPos + 1);
							try {
								int nPort = Integer.parseInt(szPort);
								if (nPort <= 0 || nPort >= 65536)
									return null;
							} catch (NumberFormatException ex) {
								return null;
							}

						}
						else
							szDomain = szDomainPort;

						// Each entry is tested against the domain as is and then URL-decoded; the
						// decoded value is kept in szDomain, so decoding builds up across entries
						// and the allow check below sees it. A decode failure rejects the URL.
						if (domainBlackList.size()>0){
							for (DomainInfo domain: domainBlackList)
								if (domain.match(szDomain))
									return null;
								else{
									try{
										szDomain = URLDecoder.decode(szDomain);
									} catch (Exception e) {
										return null;
									}
									
									if (domain.match(szDomain))
										return null;								
								}
						}

						// With domain checking on and an empty allow list, every absolute URL is
						// rejected.
						boolean bFound = false;
						for (DomainInfo domain: allowDomains)
							if (domain.match(szDomain)){
								bFound = true;
								break;
							}

						if (!bFound)
							return null;
					}
				}
			}
		}
		
		// Characters above 127 pass; ASCII characters must be marked valid in urlValidCharMap.
		for(int i=startPos;i<chs.length;i++)
			if (chs[i]<=127 && !Global.urlValidCharMap[chs[i]])
				return null;
		
		// The filter's config-wide blacklist sees the URL after any '/' insertion.
		if (filter!=null && filter.getTBMLConfig().inUrlBlacklist(url))
			return null;
		
		if(callback != null)
		{
			// The callback's return value replaces the URL, so it can rewrite or reject it.
			return callback.filterValue(filter, url, null);
		}

		return url;
	}
	
	/**
	 * 判断URL是否以"//"开头（带主机名）或带有协议（如 xxx:）
	 */
	private static boolean hasSchemeOrAuthority(String url){
		// Any mix of '/' and '\' in the first two characters counts as a host prefix.
		if (url.length()>=2 && (url.charAt(0)=='/' || url.charAt(0)=='\\')
				&& (url.charAt(1)=='/' || url.charAt(1)=='\\'))
			return true;
		// A ':' before any '/', '\', '?' or '#' marks a scheme.
		for (int i=0;i<url.length();i++){
			char c = url.charAt(i);
			if (c==':')
				return true;
			if (c=='/' || c=='\\' || c=='?' || c=='#')
				return false;
		}
		return false;
	}

}
