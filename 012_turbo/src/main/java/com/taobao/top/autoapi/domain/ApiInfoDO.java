/*
 * Gathers everything that describes one API into one Lombok bean with no logic of its own: text
 * fields, enums for transport, session and status, a doc, one object per transport type, and lists
 * of request parameters, response parameters and sub error codes.
 */
package com.taobao.top.autoapi.domain;

import com.taobao.top.autoapi.domain.enums.SessionType;
import com.taobao.top.autoapi.domain.enums.StatusType;
import com.taobao.top.autoapi.domain.enums.TransportType;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * API: its basics, doc, one transport, parameters and sub error codes.
 */
@Getter
@Setter
public class ApiInfoDO {
	private String name;
	private String description;
	private String modifiedNotes;
	private String apiOwner;
	private String apiOwnerEmail;
	private String apiTester;
	private TransportType transportTypeEnum;
	private SessionType sessionTypeEnum;
	/**
	 * null means the status is left unchanged.
	 */
	private StatusType statusEnum;
	private ApiDocDO apiDocDO;
	/**
	 * There is one field per TransportType value; nothing in this class ties them to
	 * transportTypeEnum.
	 */
	private ApiTransportHsfDO apiTransportHsfDO;
	private ApiTransportHttpDO apiTransportHttpDO;
	private ApiTransportPageDO apiTransportPageDO;
	private List<RequestParamDO> requestParamList;
	private List<ResponseParamDO> responseParamList;
	private List<SubErrorCodeDO> subErrorCodeList;
}
