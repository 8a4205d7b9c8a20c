/*
 * Builds one TopApiClient from up to three positional arguments and shares it between two facades,
 * Ability250 and Defaultability. They make four calls in turn: shop seller, items on sale, item
 * detail and picture upload. Each result is printed as it arrives, and since main throws
 * Exception, a call that throws stops the ones after it. Three calls carry a fixed session string;
 * the item detail call carries none.
 */
package examples;

import com.taobao.top.TopApiClient;
import com.taobao.top.TopFileItem;
import com.taobao.top.ability250.Ability250;
import com.taobao.top.ability250.request.TaobaoShopSellerGetRequest;
import com.taobao.top.defaultability.Defaultability;
import com.taobao.top.defaultability.domain.AlibabaAlscUnionKbItemDetailGetKbItemDetailDto;
import com.taobao.top.defaultability.domain.AlibabaAlscUnionKbItemDetailGetKbItemDetailRequest;
import com.taobao.top.defaultability.domain.TaobaoItemsOnsaleGetItem;
import com.taobao.top.defaultability.request.AlibabaAlscUnionKbItemDetailGetRequest;
import com.taobao.top.defaultability.request.TaobaoItemsOnsaleGetRequest;
import com.taobao.top.defaultability.request.TaobaoPictureUploadRequest;
import com.taobao.top.defaultability.response.TaobaoItemsOnsaleGetResponse;

import java.util.Arrays;

/**
 * Calls a few facades through the gateway stand-in. Args: [gatewayUrl] [appKey] [secret]
 * (default http://127.0.0.1:8800/router/rest demo-key demo-secret).
 */
public class TopApiExample {

	public static void main(String[] args) throws Exception {
		// Arguments count by position, so a secret can only be given after a URL and an app key.
		// With one argument, the key and the secret still take their defaults.
		TopApiClient client = new TopApiClient(args.length > 0 ? args[0] : "http://127.0.0.1:8800/router/rest",
				args.length > 1 ? args[1] : "demo-key", args.length > 2 ? args[2] : "demo-secret");
		String session = "demo-session";

		TaobaoShopSellerGetRequest shop = new TaobaoShopSellerGetRequest();
		shop.setFields(Arrays.asList("sid", "title"));
		System.out.println("shop.seller.get: " + new Ability250(client).taobaoShopSellerGet(shop, session).getBody());

		Defaultability facade = new Defaultability(client);
		TaobaoItemsOnsaleGetRequest onsale = new TaobaoItemsOnsaleGetRequest();
		onsale.setFields(Arrays.asList("num_iid", "modified"));
		onsale.setPageSize(10L);
		TaobaoItemsOnsaleGetResponse items = facade.taobaoItemsOnsaleGet(onsale, session);
		System.out.println("items.onsale.get: total " + items.getTotalResults());
		for (TaobaoItemsOnsaleGetItem item : items.getItems()) {
			System.out.println("  item " + item.getNumIid() + " modified " + item.getModified());
		}

		AlibabaAlscUnionKbItemDetailGetKbItemDetailRequest query = new AlibabaAlscUnionKbItemDetailGetKbItemDetailRequest();
		query.setItemId("1001");
		AlibabaAlscUnionKbItemDetailGetRequest detail = new AlibabaAlscUnionKbItemDetailGetRequest();
		detail.setQueryRequest(query);
		// The item detail request wraps a separate query object that holds the item id as a
		// string. Its reply is read through getResult instead of the raw body.
		AlibabaAlscUnionKbItemDetailGetKbItemDetailDto dto = facade.alibabaAlscUnionKbItemDetailGet(detail).getResult();
		System.out.println("kb.item.detail.get: " + dto.getItemId() + " " + dto.getTitle() + " stock " + dto.getStock());

		TaobaoPictureUploadRequest upload = new TaobaoPictureUploadRequest();
		upload.setPictureCategoryId(0L);
		upload.setImageInputTitle("logo.png");
		// The image is a four-byte array built in memory with a name and a MIME type, so no file
		// is read.
		upload.setImg(new TopFileItem("logo.png", "image/png", new byte[] {(byte) 0x89, 'P', 'N', 'G'}));
		System.out.println("picture.upload: " + facade.taobaoPictureUpload(upload, session).getBody());
	}
}
