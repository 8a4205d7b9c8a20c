/*
 * Shared constants: initial capacities for the config, CSS whitelist and tag whitelist hash maps,
 * the id of the default URL rule, and the key names for message items. Message items record
 * position (offset, row, column), error id, filtered content and the tag, attribute, property,
 * selector or command involved. Also two attribute-name type values and a reserved comment marker.
 */
package com.taobao.top.tbml.common;

public class Constants {
    // configuration of hash map capacity
    public final static int CONFIG_HASH_MAP_INIT_CAPACITY = 7;
    public final static int CSS_WHITELIST_HASH_MAP_INIT_CAPACITY = 277;
    public final static int TAG_WHITELIST_HASH_MAP_INIT_CAPACITY = 277;
    
    public final static String URL_DEFAULT_RULE_ID = "default";
    
    public final static String MESSAGE_ITEM_NAME_OFFSET = "offset";
    public final static String MESSAGE_ITEM_NAME_ROW = "row";
    public final static String MESSAGE_ITEM_NAME_COLUMN = "col";
    public final static String MESSAGE_ITEM_NAME_ERROR_ID = "errorId";
    public final static String MESSAGE_ITEM_NAME_FILTERED_CONTENT = "filteredContent";
    public final static String MESSAGE_ITEM_NAME_TAG_NAME = "tagName";
    public final static String MESSAGE_ITEM_NAME_ENDER_TAG_NAME = "enderTagName";
    public final static String MESSAGE_ITEM_NAME_ATTR_NAME = "attributeName";
    public final static String MESSAGE_ITEM_NAME_ATTR_VALUE = "attributeValue";
    public final static String MESSAGE_ITEM_NAME_PROPERTY_NAME = "propertyName";
    public final static String MESSAGE_ITEM_NAME_PROPERTY_VALUE = "propertyValue";
    public final static String MESSAGE_ITEM_NAME_SELECTOR_NAME = "selectorName";
    public final static String MESSAGE_ITEM_NAME_COMMAND_NAME = "commandName";
    
    public final static String TAG_ATTRIBUTE_NAME_TYPE_WHOLE = "whole";
    public final static String TAG_ATTRIBUTE_NAME_TYPE_PREFIX = "prefix";
    
    /**
     * The value is the same text as the constant's own name.
     */
    public final static String RESERVE_COMMENT_CONTENT = "RESERVE_COMMENT_CONTENT";
}
