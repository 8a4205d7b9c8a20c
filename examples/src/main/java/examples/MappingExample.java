/*
 * Builds one MappingClassReader, hands it the Class of the annotated ItemService interface and
 * prints each MethodMapping it returns, separated by blank lines, then prints the member mapping
 * it builds for Item. The nested beans are never instantiated or filled. Only their classes,
 * fields, getters and annotations reach the reader, so their private fields stay unassigned.
 */
package examples;

import java.util.Date;
import java.util.List;

import com.taobao.top.traffic.mapping.MethodMapping;
import com.taobao.top.traffic.mapping.annotation.Case;
import com.taobao.top.traffic.mapping.annotation.ExceptionExpress;
import com.taobao.top.traffic.mapping.annotation.Ignore;
import com.taobao.top.traffic.mapping.annotation.MappingName;
import com.taobao.top.traffic.mapping.annotation.MappingType;
import com.taobao.top.traffic.mapping.annotation.MethodCall;
import com.taobao.top.traffic.mapping.annotation.OutputApiName;
import com.taobao.top.traffic.mapping.annotation.ServiceInterface;
import com.taobao.top.traffic.mapping.annotation.Switch;
import com.taobao.top.traffic.mapping.config.MappingClassReader;

/**
 * Reads the mapping trees of a small annotated service interface and its beans, and prints them.
 */
public class MappingExample {
	/**
	 * Both methods declare the same service name and version and differ only in their call name.
	 * Each exception expression names success, the boolean that ItemResult exposes through
	 * isSuccess.
	 */
	public interface ItemService {
		@ServiceInterface(name = "examples.ItemService", version = "1.0.0")
		@MethodCall("item.get")
		@ExceptionExpress("success == false")
		ItemResult getItem(long numIid, String fields);

		@ServiceInterface(name = "examples.ItemService", version = "1.0.0")
		@MethodCall("items.onsale.get")
		@ExceptionExpress("success == false")
		ItemResult searchItems(ItemQuery query);
	}

	public static class ItemQuery {
		private String q;
		private int pageNo;
		public String getQ() { return q; }
		public int getPageNo() { return pageNo; }
	}

	public static class ItemResult {
		private boolean success;
		private List<Item> items;
		public boolean isSuccess() { return success; }
		public List<Item> getItems() { return items; }
	}

	public static class Item {
		private long numIid;
		private String title;
		/**
		 * Declares int source 1 as "onsale" and int source 0 as "instock", with "unknown" as the
		 * default, while the field itself is a String.
		 */
		@Switch(cases = { @Case(value = "1", mappingValue = "onsale", sourceType = @MappingType(int.class)),
				@Case(value = "0", mappingValue = "instock", sourceType = @MappingType(int.class)) },
				defaultMappingValue = "unknown")
		private String approveStatus;
		@MappingName("skus,sku")
		private Sku[] skus;
		@OutputApiName("modified")
		private Date modifiedTime;
		/**
		 * sellerSecret keeps a public getter like the other fields, so only this annotation sets
		 * it apart.
		 */
		@Ignore
		private String sellerSecret;
		public long getNumIid() { return numIid; }
		public String getTitle() { return title; }
		public String getApproveStatus() { return approveStatus; }
		public Sku[] getSkus() { return skus; }
		public Date getModifiedTime() { return modifiedTime; }
		public String getSellerSecret() { return sellerSecret; }
	}

	public static class Sku {
		private long skuId;
		private double price;
		public long getSkuId() { return skuId; }
		public double getPrice() { return price; }
	}

	public static void main(String[] args) throws Exception {
		MappingClassReader reader = new MappingClassReader(1); // style 1: underscore names
		for (MethodMapping<Object> mapping : reader.getMethodMappingByClass(ItemService.class))
			System.out.println(mapping + "\n");
		System.out.println(reader.getMemberMapping(Item.class, false, "item", "item"));
	}
}
