/*
 * Holds one URL rule and applies it to attribute values: filterURL returns the value it accepts,
 * possibly with a '/' inserted before the query, and returns null when it rejects the value. The
 * rule is checked in a fixed order. A regex, an anchor or a relative path is tried first, then an
 * absolute http/https form whose host is tested against the blacklist and then the allow list.
 * Each accepted value is then scanned for valid characters and checked against the owning filter's
 * global URL blacklist, and a callback, if set, has the last word. Rules are built by the
 * constructors and setters, merged with copyFrom and written back out with toXML.
 */
package com.taobao.top.tbml.config;

import com.taobao.top.tbml.attribute.AttributeCallback;
import com.taobao.top.tbml.attribute.Attributes;
import com.taobao.top.tbml.common.Global;
import com.taobao.top.tbml.common.StringUtil;
import com.taobao.top.tbml.filter.TBMLFilter;

import java.util.TreeSet;
import java.util.regex.Pattern;

public class UrlConfig
{
  /**
   * Only the value "default" has meaning here, through isDefaultConfig; toXML writes it escaped
   * when non-null.
   */
  protected String id;

  /**
   * Hosts that pass the domain check. Only consulted when checkDomain is true, and an empty set
   * then rejects every absolute URL.
   */
  protected TreeSet<DomainInfo> allowDomains;

  /**
   * Consulted before allowDomains, so a host matching both sets is rejected.
   */
  protected TreeSet<DomainInfo> domainBlackList;

  protected boolean checkDomain;

  protected boolean supportRelativePath;

  protected boolean relativePathStartWithSlash;

  protected boolean supportAnchor;

  protected boolean supportHttps;

  /**
   * A host entry: a name starting with '.' matches strictly longer hosts ending in it, and any
   * other name must equal the host ignoring case. The name must be non-empty, because the
   * constructor reads its first character.
   */
  public static class DomainInfo implements Comparable<DomainInfo>
  {
    protected String domainName;
    protected boolean fullMatch;

    public DomainInfo(String allowDomain)
    {
      this.domainName = allowDomain;
      this.fullMatch = (allowDomain.charAt(0) != '.');
    }

    public String getDomainName()
    {
      return this.domainName;
    }

    public boolean isFullMatch()
    {
      return this.fullMatch;
    }

    public boolean match(String szDomain)
    {
      if (this.fullMatch)
      {
        return szDomain.equalsIgnoreCase(this.domainName);
      }

      if (szDomain.length() <= (this.domainName.length()))
      {
        return false;
      }
      else
      {
        return szDomain.substring(szDomain.length() - this.domainName.length()).equalsIgnoreCase(this.domainName);
      }
    }

    @Override
    public String toString()
    {
      return this.domainName;
    }

    @Override
    public int compareTo(DomainInfo o)
    {
      return this.domainName.compareTo(o.domainName);
    }
  }

  protected Pattern valuePattern = null;

  protected AttributeCallback callback = null;

  /**
   * Defaults: domain checking on, relative paths off (a leading slash is still assumed if they are
   * enabled), and anchors and https off.
   */
  public UrlConfig()
  {
    this.allowDomains = new TreeSet<DomainInfo>();
    this.domainBlackList = new TreeSet<DomainInfo>();
    this.checkDomain = true;
    this.supportRelativePath = false;
    this.relativePathStartWithSlash = true;
    this.supportAnchor = false;
    this.supportHttps = false;
  }

  public UrlConfig(boolean supportRelativePath, boolean relativePathStartWithSlash)
  {
    this();
    this.supportRelativePath = supportRelativePath;
    this.relativePathStartWithSlash = relativePathStartWithSlash;
  }

  public UrlConfig(boolean checkDomain, boolean supportRelativePath, boolean relativePathStartWithSlash)
  {
    this.allowDomains = new TreeSet<DomainInfo>();
    this.domainBlackList = new TreeSet<DomainInfo>();
    this.checkDomain = checkDomain;
    this.supportRelativePath = supportRelativePath;
    this.relativePathStartWithSlash = relativePathStartWithSlash;
    this.supportAnchor = false;
    this.supportHttps = false;
  }

  /**
   * The caller's set is stored as given, so later changes through either reference affect this
   * rule.
   */
  public UrlConfig(TreeSet<DomainInfo> allowDomains, boolean checkDomain, boolean supportRelativePath, boolean relativePathStartWithSlash)
  {
    this.allowDomains = allowDomains;
    this.domainBlackList = new TreeSet<DomainInfo>();
    this.checkDomain = checkDomain;
    this.supportRelativePath = supportRelativePath;
    this.relativePathStartWithSlash = relativePathStartWithSlash;
    this.supportAnchor = false;
    this.supportHttps = false;
  }

  public UrlConfig(String[] allowDomainsArr, boolean checkDomain, boolean supportRelativePath, boolean relativePathStartWithSlash)
  {
    this.allowDomains = new TreeSet<DomainInfo>();
    this.domainBlackList = new TreeSet<DomainInfo>();

    for (String szDomain : allowDomainsArr)
    {
      this.allowDomains.add(new DomainInfo(szDomain));
    }

    this.checkDomain = checkDomain;
    this.supportRelativePath = supportRelativePath;
    this.relativePathStartWithSlash = relativePathStartWithSlash;
    this.supportAnchor = false;
    this.supportHttps = false;
  }

  public String getId()
  {
    return this.id;
  }

  public void setId(String id)
  {
    this.id = id;
  }

  /**
   * Returns the live set, so callers can add or remove entries directly.
   */
  public TreeSet<DomainInfo> getAllowDomains()
  {
    return this.allowDomains;
  }

  public TreeSet<DomainInfo> getDomainBlackList()
  {
    return this.domainBlackList;
  }

  public void addAllowDomains(String allowDomainsArr[])
  {
    for (String szDomain : allowDomainsArr)
    {
      this.allowDomains.add(new DomainInfo(szDomain));
    }
  }

  public void addDomainBlackList(String domainBlackList[])
  {
    for (String szDomain : domainBlackList)
    {
      this.domainBlackList.add(new DomainInfo(szDomain));
    }
  }

  public boolean isCheckDomain()
  {
    return this.checkDomain;
  }

  public void setCheckDomain(boolean checkDomain)
  {
    this.checkDomain = checkDomain;
  }

  public boolean isSupportRelativePath()
  {
    return this.supportRelativePath;
  }

  public void setSupportRelativePath(boolean supportRelativePath)
  {
    this.supportRelativePath = supportRelativePath;
  }

  public boolean isRelativePathStartWithSlash()
  {
    return this.relativePathStartWithSlash;
  }

  public void setRelativePathStartWithSlash(boolean partPathStartWithSlash)
  {
    this.relativePathStartWithSlash = partPathStartWithSlash;
  }

  public boolean isSupportAnchor()
  {
    return this.supportAnchor;
  }

  public void setSupportAnchor(boolean supportAnchor)
  {
    this.supportAnchor = supportAnchor;
  }

  public boolean isSupportHttps()
  {
    return this.supportHttps;
  }

  public void setSupportHttps(boolean supportHttps)
  {
    this.supportHttps = supportHttps;
  }

  public void setCallback(AttributeCallback callback)
  {
    this.callback = callback;
  }

  /**
   * An empty name clears the callback. Otherwise the name is resolved and instantiated
   * reflectively, which needs a public no-arg constructor, and any lookup or construction failure
   * propagates.
   */
  public void setCallback(String className) throws Exception
  {
    if (className.length() == 0)
    {
      this.callback = null;
    }
    else
    {
      String callbackClassName = Attributes.resolveAttributeCallbackClassName(className);

      this.callback = (AttributeCallback) Class.forName(callbackClassName).newInstance();
    }
  }

  /**
   * Because filterURL uses matches(), the regex must cover the whole trimmed value; DOTALL and
   * MULTILINE only change how '.', '^' and '$' behave inside it.
   */
  public void setValuePattern(String regex)
  {
    this.valuePattern = Pattern.compile(regex, Pattern.DOTALL | Pattern.MULTILINE);
  }

  public void setValuePattern(Pattern valuePattern)
  {
    this.valuePattern = valuePattern;
  }

  public Pattern getValuePattern()
  {
    return this.valuePattern;
  }

  public boolean isDefaultConfig()
  {
    return "default".equals(id);
  }

  /**
   * The domain sets are merged with addAll rather than replaced, so entries already on this rule
   * stay. The pattern and callback objects are shared with src.
   */
  public void copyFrom(UrlConfig src)
  {
    id = src.id;
    allowDomains.addAll(src.allowDomains);
    domainBlackList.addAll(src.domainBlackList);
    checkDomain = src.checkDomain;
    supportRelativePath = src.supportRelativePath;
    relativePathStartWithSlash = src.relativePathStartWithSlash;
    supportAnchor = src.supportAnchor;
    supportHttps = src.supportHttps;
    valuePattern = src.valuePattern;
    this.callback = src.callback;
  }

  /**
   * checkDomain and relativePathStartWithSlash are always written; the other flags only when true,
   * and regex and callback only when set.
   */
  public String toXML()
  {
    StringBuilder sbResult = new StringBuilder(256);
    sbResult.append("\t\t<rule");

    if (id != null)
    {
      sbResult.append(" id=\"" + StringUtil.escapeXMLValue(id) + "\"");
    }

    sbResult.append(" checkDomain=\"" + checkDomain + "\"");

    if (supportRelativePath)
    {
      sbResult.append(" supportRelativePath=\"" + supportRelativePath + "\"");
    }

    sbResult.append(" relativePathStartWithSlash=\"" + relativePathStartWithSlash + "\"");

    if (supportAnchor)
    {
      sbResult.append(" supportAnchor=\"" + supportAnchor + "\"");
    }

    if (supportHttps)
    {
      sbResult.append(" supportHttps=\"" + supportHttps + "\"");
    }

    if (valuePattern != null)
    {
      sbResult.append(" regex=\"" + StringUtil.escapeXMLValue(valuePattern.pattern()) + "\"");
    }

    if (callback != null)
    {
      sbResult.append(" callback=\"" + callback.getClass().getName() + "\"");
    }

    // With no allowed domains the element is self-closed, so the blacklist is not written even
    // when it has entries.
    if (allowDomains.size() == 0)
    {
      sbResult.append("/>\n");
      return sbResult.toString();
    }

    TreeSet<DomainInfo> sortedAllowDomains = new TreeSet<DomainInfo>(allowDomains);

    sbResult.append(">\n");
    sbResult.append("\t\t\t<allowedDomains>\n");

    for (DomainInfo domain : sortedAllowDomains)
    {
      sbResult.append("\t\t\t\t<domain value=\"" + domain.getDomainName() + "\"/>\n");
    }

    sbResult.append("\t\t\t</allowedDomains>\n\n");

    sortedAllowDomains = new TreeSet<DomainInfo>(domainBlackList);
    sbResult.append("\t\t\t<domainBlackList>\n");

    for (DomainInfo domain : sortedAllowDomains)
    {
      sbResult.append("\t\t\t\t<domain value=\"" + domain.getDomainName() + "\"/>\n");
    }

    sbResult.append("\t\t\t</domainBlackList>\n");
    sbResult.append("\t\t</rule>\n");

    return sbResult.toString();
  }

  /**
   * A regex, when set, replaces the anchor, relative and domain checks; the whole value is then
   * scanned by the character check from position 0.
   */
  public String filterURL(TBMLFilter filter, String url)
  {
    if (url == null)
    {
      return null;
    }

    url = url.trim();

    if (url.length() == 0)
    {
      return null;
    }

    char[] chs = url.toCharArray();

    int startPos;

    if (valuePattern != null)
    {
      if (!valuePattern.matcher(url).matches())
      {
        return null;
      }

      startPos = 0;
    }
    else if (supportAnchor && (chs[0] == '#'))
    {
      if (url.length() == 1)
      {
        startPos = 1;
      }
      else
      {
        if ((chs[1] > 127) || (!Global.anchorNameFirstValidCharMap[chs[1]]))
        {
          return null;
        }

        for (int i = 2; i < chs.length; i++)
        {
          if ((chs[i] > 127) || (!Global.anchorNameOtherValidCharMap[chs[i]]))
          {
            return null;
          }
        }

        // Setting startPos to the length skips the general character scan, since the anchor maps
        // have already checked every character.
        startPos = chs.length;
      }
    }
    else if (!supportAnchor && url.equals("#"))
    {
      return null;
    }
    else
    {
      urlCheck:
      {
        // relative paths skip the scheme and domain checks
        if (supportRelativePath)
        {
          if (relativePathStartWithSlash)
          {
            // A single leading slash is a path on the same host; "//host" or "\\host" would name
            // another host and so falls through to the absolute checks, where it fails.
            if ((url.charAt(0) == '/') && !isNetworkPathReference(url))
            {
              startPos = 1;
              break urlCheck;
            }
          }
          else if (!isNetworkPathReference(url) && !hasScheme(url) && ((url.length() < 7) || (!url.substring(0, 7).equalsIgnoreCase("http://"))))
          {
            if (supportHttps)
            {
              if ((url.length() < 8) || (!url.substring(0, 8).equalsIgnoreCase("https://")))
              {
                startPos = 0;
                break urlCheck;
              }
            }
            else
            {
              startPos = 0;
              break urlCheck;
            }
          }
        }

        if (url.length() <= 7)
        {
          return null;
        }

        if (url.substring(0, 7).equalsIgnoreCase("http://"))
        {
          startPos = 7;
        }
        else if (supportHttps)
        {
          if ((url.length() <= 8) || (!url.substring(0, 8).equalsIgnoreCase("https://")))
          {
            return null;
          }

          startPos = 8;
        }
        else
        {
          return null;
        }

        // Both searches start after the scheme, so any hit is at least 7 and the "> 0" tests mean
        // "found".
        int nSlashPos = url.indexOf('/', startPos);
        int nQuestionPos = url.indexOf('?', startPos);
        int pos;

        if (nSlashPos > 0)
        {
          if (nQuestionPos > 0)
          {
            if (nQuestionPos < nSlashPos)
            {
              url = url.substring(0, nQuestionPos) + "/" + url.substring(nQuestionPos);
              pos = nQuestionPos;
            }
            else
            {
              pos = nSlashPos;
            }
          }
          else
          {
            pos = nSlashPos;
          }
        }
        else
        {
          if (nQuestionPos > 0)
          {
            url = url.substring(0, nQuestionPos) + "/" + url.substring(nQuestionPos);
            pos = nQuestionPos;
          }
          else
          {
            pos = url.length();
          }
        }

        int nHashPos = url.indexOf('#', startPos);

        if ((nHashPos >= 0) && (nHashPos < pos))
        {
          pos = nHashPos;
        }

        if (checkDomain)
        {
          // 提取出域名
          String szDomain, szDomainPort = url.substring(startPos, pos);

          // Split at the first ':', so "a.com:8080" gives host "a.com" and port 8080. A leading
          // ':' (index 0) is not split.
          int nPos = szDomainPort.indexOf(':');

          // 有端口，验证端口号
          if (nPos > 0)
          {
            szDomain = szDomainPort.substring(0, nPos);
            String szPort = szDomainPort.substring(nPos + 1);

            try
            {
              int nPort = Integer.parseInt(szPort);

              // Only ports 1 to 65535 pass; "a.com:" fails because parseInt("") throws.
              if ((nPort <= 0) || (nPort >= 65536))
              {
                return null;
              }
            }
            catch (NumberFormatException ex)
            {
              return null;
            }
          }
          else
          {
            szDomain = szDomainPort;
          }

          if (this.domainBlackList.size() > 0)
          {
            for (DomainInfo domain : this.domainBlackList)
            {
              if (domain.match(szDomain))
              {
                return null;
              }
            }
          }

          boolean bFound = false;

          for (DomainInfo domain : this.allowDomains)
          {
            if (domain.match(szDomain))
            {
              bFound = true;
              break;
            }
          }

          if (!bFound)
          {
            return null;
          }
        }
      }
    }

    // The scan starts after the part already validated (scheme, the relative path's leading slash,
    // or the anchor), and characters above 127 are not checked. It reads the characters of the
    // trimmed value before any '/' was inserted.
    for (int i = startPos; i < chs.length; i++)
    {
      char c = chs[i];

      if ((c <= 127) && (!Global.urlValidCharMap[c]))
      {
        return null;
      }
    }

    // The returned value, including any inserted '/', must also pass the owning filter's global
    // URL blacklist.
    if ((filter != null) && (filter.getTBMLConfig().inUrlBlacklist(url)))
    {
      return null;
    }

    // The callback's result replaces the value, so it can rewrite or reject (return null) a URL
    // that passed every check above.
    if (this.callback != null)
    {
      return this.callback.filterValue(filter, url, null);
    }

    return url;
  }

  /**
   * Returns true only when ':' appears before any '/', '?', '#' or '\'. For example, "mailto:x" is
   * true and "a/b:c" is false.
   */
  private static boolean hasScheme(String url)
  {
    for (int i = 0; i < url.length(); i++)
    {
      char c = url.charAt(i);

      if (c == ':')
      {
        return true;
      }

      if ((c == '/') || (c == '?') || (c == '#') || (c == '\\'))
      {
        return false;
      }
    }

    return false;
  }

  /**
   * Returns true when the first two characters are each '/' or '\', as in "//host" or "\/host",
   * which name a host rather than a path.
   */
  private static boolean isNetworkPathReference(String url)
  {
    if (url.length() < 2)
    {
      return false;
    }

    char c0 = url.charAt(0);
    char c1 = url.charAt(1);

    return ((c0 == '/') || (c0 == '\\')) && ((c1 == '/') || (c1 == '\\'));
  }

}
