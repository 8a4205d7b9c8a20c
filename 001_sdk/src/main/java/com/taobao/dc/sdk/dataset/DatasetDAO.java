package com.taobao.dc.sdk.dataset;

import java.util.List;
import java.util.Map;

/**直接读取数据库的数据集的数据访问接口
 * */
public interface DatasetDAO {
    
	/**@return 返回所有表名
	 * */
	List<String> findTables();
	
	/**@param tableName 表名
	 * 			params  查询参数
	 * @return 按照特定搜索条件返回表中所有行
	 * */
	List<Map<String,Object>> findTableRows(String tableName,String params);
	
	/**@param tableName 表名
	 * 			pkValue 主键值
	 * @return 返回指定数据行cell值
	 * */
	Map<String,Object> findRow(String tableName, Object pkValue);
	
	/**@param tableName 表名
	 * 			pkValue 主键值
	 * */
	void deleteRow(String tableName, Object pkValue);
	
	/**@param tableName 表名
	 * 			row 行数据
	 * */
	void updateRow(String tableName, Map<String, Object> row);
	
	/**@param tableName 表名
	 * 			row 行数据
	 * @return 返回新增行的主键值
	 * */
	Object insertRow(String tableName, Map<String, Object> row);
	
	/**@param SQL  执行的查询SQL
	 * @return 返回一列结果集的值
	 * */
	List<String> findEnumValues(String SQL);
	
}
