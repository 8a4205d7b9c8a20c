/*
 * Instance setters write static fields and static getters read them, so every instance and every
 * caller shares one set of version and display settings.
 */
package com.taobao.top.tbml.filter;

import org.apache.commons.lang.StringUtils;

public class VersionConst {

  private static final String SEPARATOR = ",";

  private static String version;

  private static String versionList;

  /**
   * Takes the first comma-separated entry of versionList, trims it and stores it; for example "
   * 2.1 ,2.0" gives "2.1". If versionList or its first entry is blank, the version stored last is
   * returned unchanged.
   */
  public static String getVersion() {
    if(StringUtils.isNotBlank(versionList)) {
     String [] versions = versionList.split(SEPARATOR);
     if(versions != null && versions.length > 0) {
       if(StringUtils.isNotBlank(versions[0])) {
         version = versions[0].trim();
       }
     }
    }
    return version;
  }

  public static String getCurrentVersion() {
    return getVersion();
  }

  public void setVersion(String version) {
    this.version = version;
  }

  public static String getVersionList() {
    return versionList;
  }

  public void setVersionList(String versionList) {
    this.versionList = versionList;
  }

  /**
   * Entries come back untrimmed, and the result is null when versionList is blank.
   */
  public static String[] getVersionArray() {
    if (StringUtils.isNotBlank(versionList)) {
      return versionList.split(SEPARATOR);
    }

    return null;
  }

  public static boolean showConfigId = false;

  public static boolean showConfigId() {
    return showConfigId;
  }

  public boolean isShowConfigId() {
    return showConfigId;
  }

  public void setShowConfigId(boolean showConfigId) {
    this.showConfigId = showConfigId;
  }
}
